/*
 * Provides TagDetailContract.Presenter for injection: get() takes a TagDetailPresenter from its
 * provider, runs it through ActivityModule.provideTagDetailPresenter and returns the module's
 * result, rejecting null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.tag.TagDetailContract;
import com.solrinix.ntvspor.ui.tag.TagDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTagDetailPresenterFactory implements Factory<TagDetailContract.Presenter<TagDetailContract.View>> {
  private final ActivityModule module;

  /**
   * The presenter is requested only inside get(), never in the constructor, so building the
   * factory creates no presenter.
   */
  private final Provider<TagDetailPresenter<TagDetailContract.View>> presenterProvider;

  public ActivityModule_ProvideTagDetailPresenterFactory(ActivityModule module,
      Provider<TagDetailPresenter<TagDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TagDetailContract.Presenter<TagDetailContract.View> get() {
    return provideTagDetailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideTagDetailPresenterFactory create(ActivityModule module,
      Provider<TagDetailPresenter<TagDetailContract.View>> presenterProvider) {
    // Wraps the constructor; both routes store the module and provider unchanged.
    return new ActivityModule_ProvideTagDetailPresenterFactory(module, presenterProvider);
  }

  public static TagDetailContract.Presenter<TagDetailContract.View> provideTagDetailPresenter(
      ActivityModule instance, TagDetailPresenter<TagDetailContract.View> presenter) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTagDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
