/*
 * Serves MenuContract.Presenter to Dagger: get() draws a MenuPresenter from the provider, hands it
 * to ActivityModule.provideMenuPresenter, and returns the module's result once it is known to be
 * non-null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.menu.MenuContract;
import com.solrinix.ntvspor.ui.main.menu.MenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMenuPresenterFactory implements Factory<MenuContract.Presenter<MenuContract.View>> {
  private final ActivityModule module;

  private final Provider<MenuPresenter<MenuContract.View>> presenterProvider;

  public ActivityModule_ProvideMenuPresenterFactory(ActivityModule module,
      Provider<MenuPresenter<MenuContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MenuContract.Presenter<MenuContract.View> get() {
    return provideMenuPresenter(module, presenterProvider.get());
  }

  /**
   * Builds a factory equal to calling the constructor with the same module and provider; both are
   * stored as given.
   */
  public static ActivityModule_ProvideMenuPresenterFactory create(ActivityModule module,
      Provider<MenuPresenter<MenuContract.View>> presenterProvider) {
    return new ActivityModule_ProvideMenuPresenterFactory(module, presenterProvider);
  }

  public static MenuContract.Presenter<MenuContract.View> provideMenuPresenter(
      ActivityModule instance, MenuPresenter<MenuContract.View> presenter) {
    // The module is called through the passed instance, so the static path works without any
    // factory object.
    return Preconditions.checkNotNull(instance.provideMenuPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
