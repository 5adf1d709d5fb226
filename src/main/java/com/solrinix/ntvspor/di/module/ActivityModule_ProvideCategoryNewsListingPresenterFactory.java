/*
 * Turns a CategoryNewsListingPresenter from the graph into its
 * CategoryNewsListingContract.Presenter type by way of
 * ActivityModule.provideCategoryNewsListingPresenter, once per get() call.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingContract;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryNewsListingPresenterFactory
    implements Factory<CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>> {
  private final ActivityModule module;

  /**
   * Read once for every get() call.
   */
  private final Provider<CategoryNewsListingPresenter<CategoryNewsListingContract.View>>
      presenterProvider;

  public ActivityModule_ProvideCategoryNewsListingPresenterFactory(
      ActivityModule module,
      Provider<CategoryNewsListingPresenter<CategoryNewsListingContract.View>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View> get() {
    // Holds no instance between calls and the module method carries no scope, so the provider
    // alone decides whether repeated calls return the same presenter.
    return provideCategoryNewsListingPresenter(module, presenterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and provider.
   */
  public static ActivityModule_ProvideCategoryNewsListingPresenterFactory create(
      ActivityModule module,
      Provider<CategoryNewsListingPresenter<CategoryNewsListingContract.View>>
          presenterProvider) {
    return new ActivityModule_ProvideCategoryNewsListingPresenterFactory(module, presenterProvider);
  }

  public static CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>
      provideCategoryNewsListingPresenter(
          ActivityModule instance,
          CategoryNewsListingPresenter<CategoryNewsListingContract.View> presenter) {
    // Turns a null from the module into a NullPointerException with the message below rather than
    // an injected null.
    return Preconditions.checkNotNull(
        instance.provideCategoryNewsListingPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
