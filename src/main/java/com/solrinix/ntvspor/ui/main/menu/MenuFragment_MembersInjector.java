/*
 * Injects the single presenter field of a MenuFragment. injectMembers takes one value from the
 * stored Provider and passes it to injectPresenter, which assigns it directly.
 */
package com.solrinix.ntvspor.ui.main.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuContract.Presenter<MenuContract.View>> presenterProvider;

  public MenuFragment_MembersInjector(
      Provider<MenuContract.Presenter<MenuContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuContract.Presenter<MenuContract.View>> presenterProvider) {
    return new MenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Calling injectMembers again on the same fragment overwrites the field with whatever the
    // provider now returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MenuFragment instance,
      MenuContract.Presenter<MenuContract.View> presenter) {
    instance.presenter = presenter;
  }
}
