/*
 * Fills a MenuSettingsFragment's presenter field from a provider held since construction.
 * injectMembers pulls one presenter per call and hands it to the static injectPresenter, which can
 * also be called directly with a presenter already in hand.
 */
package com.solrinix.ntvspor.ui.main.menu.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuSettingsFragment_MembersInjector implements MembersInjector<MenuSettingsFragment> {
  /**
   * Queried once per injectMembers call, so injecting two fragments asks it twice.
   */
  private final Provider<MenuSettingsPresenter<MenuSettingsContract.View>> presenterProvider;

  public MenuSettingsFragment_MembersInjector(
      Provider<MenuSettingsPresenter<MenuSettingsContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuSettingsFragment> create(
      Provider<MenuSettingsPresenter<MenuSettingsContract.View>> presenterProvider) {
    return new MenuSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MenuSettingsFragment instance,
      MenuSettingsPresenter<MenuSettingsContract.View> presenter) {
    instance.presenter = presenter;
  }
}
