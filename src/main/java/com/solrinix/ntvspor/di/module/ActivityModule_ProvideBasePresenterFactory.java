/*
 * Wraps ActivityModule.provideBasePresenter as a Dagger Factory: get() pulls a BasePresenter from
 * its provider, passes it through the module method and returns it typed as MvpPresenter<MvpView>.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpPresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBasePresenterFactory implements Factory<MvpPresenter<MvpView>> {
  private final ActivityModule module;

  /**
   * Asked again on every get() call; this class keeps no instance, so any reuse of the result is
   * left to the code that calls it.
   */
  private final Provider<BasePresenter<MvpView>> presenterProvider;

  public ActivityModule_ProvideBasePresenterFactory(
      ActivityModule module, Provider<BasePresenter<MvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpPresenter<MvpView> get() {
    return provideBasePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideBasePresenterFactory create(
      ActivityModule module, Provider<BasePresenter<MvpView>> presenterProvider) {
    return new ActivityModule_ProvideBasePresenterFactory(module, presenterProvider);
  }

  public static MvpPresenter<MvpView> provideBasePresenter(
      ActivityModule instance, BasePresenter<MvpView> presenter) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideBasePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
