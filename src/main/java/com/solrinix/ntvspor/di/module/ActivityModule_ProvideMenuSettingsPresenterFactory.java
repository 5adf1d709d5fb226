/*
 * Provides MenuSettingsContract.Presenter by asking its provider for a MenuSettingsPresenter and
 * passing that through ActivityModule.provideMenuSettingsPresenter. The module's return value,
 * after a null check, is what gets injected.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsContract;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMenuSettingsPresenterFactory implements Factory<MenuSettingsContract.Presenter<MenuSettingsContract.View>> {
  private final ActivityModule module;

  /**
   * A Provider rather than a presenter instance, so creation is put off until get() runs and may
   * happen again on each call.
   */
  private final Provider<MenuSettingsPresenter<MenuSettingsContract.View>> presenterProvider;

  public ActivityModule_ProvideMenuSettingsPresenterFactory(ActivityModule module,
      Provider<MenuSettingsPresenter<MenuSettingsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MenuSettingsContract.Presenter<MenuSettingsContract.View> get() {
    return provideMenuSettingsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMenuSettingsPresenterFactory create(ActivityModule module,
      Provider<MenuSettingsPresenter<MenuSettingsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideMenuSettingsPresenterFactory(module, presenterProvider);
  }

  public static MenuSettingsContract.Presenter<MenuSettingsContract.View> provideMenuSettingsPresenter(
      ActivityModule instance, MenuSettingsPresenter<MenuSettingsContract.View> presenter) {
    // A null from the module raises NullPointerException with this message, so the failure shows
    // at the lookup that asked for the contract.
    return Preconditions.checkNotNull(instance.provideMenuSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
