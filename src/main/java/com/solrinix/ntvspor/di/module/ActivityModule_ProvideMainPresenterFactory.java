/*
 * Turns a MainPresenter from its provider into the MainContract.Presenter binding by passing it
 * through ActivityModule.provideMainPresenter and rejecting a null result.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.MainContract;
import com.solrinix.ntvspor.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainContract.Presenter<MainContract.View>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete MainPresenter so the module method receives the class, while get()
   * exposes only the contract.
   */
  private final Provider<MainPresenter<MainContract.View>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(ActivityModule module,
      Provider<MainPresenter<MainContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainContract.Presenter<MainContract.View> get() {
    return provideMainPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMainPresenterFactory create(ActivityModule module,
      Provider<MainPresenter<MainContract.View>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  public static MainContract.Presenter<MainContract.View> provideMainPresenter(
      ActivityModule instance, MainPresenter<MainContract.View> presenter) {
    // The check runs on every call; a module that returns null makes every lookup fail with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
