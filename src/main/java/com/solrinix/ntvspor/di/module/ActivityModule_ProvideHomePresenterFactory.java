/*
 * Lets Dagger obtain a HomeContract.Presenter: get() fetches a HomePresenter from its provider and
 * runs it through ActivityModule.provideHomePresenter, which returns it under the contract type.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.home.HomeContract;
import com.solrinix.ntvspor.ui.main.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomePresenterFactory
    implements Factory<HomeContract.Presenter<HomeContract.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete HomePresenter, consulted on every get() call.
   */
  private final Provider<HomePresenter<HomeContract.View>> presenterProvider;

  public ActivityModule_ProvideHomePresenterFactory(
      ActivityModule module, Provider<HomePresenter<HomeContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.Presenter<HomeContract.View> get() {
    // No instance is kept here, so the once-per-component reuse that @PerActivity asks for is not
    // done by this class.
    return provideHomePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHomePresenterFactory create(
      ActivityModule module, Provider<HomePresenter<HomeContract.View>> presenterProvider) {
    return new ActivityModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  public static HomeContract.Presenter<HomeContract.View> provideHomePresenter(
      ActivityModule instance, HomePresenter<HomeContract.View> presenter) {
    // A null from the module method becomes a NullPointerException with this message rather than
    // an injected null.
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
