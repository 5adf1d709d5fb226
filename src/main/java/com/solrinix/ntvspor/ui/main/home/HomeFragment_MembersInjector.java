/*
 * Fills a HomeFragment's presenter and itemDecoration fields from two Providers kept since
 * construction. injectMembers sets the presenter first and the item decoration second. Each goes
 * through a static helper that other code can also call to set one field alone.
 */
package com.solrinix.ntvspor.ui.main.home;

import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeContract.Presenter<HomeContract.View>> presenterProvider;

  private final Provider<MarginItemDecoration> itemDecorationProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeContract.Presenter<HomeContract.View>> presenterProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    this.presenterProvider = presenterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeContract.Presenter<HomeContract.View>> presenterProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is asked anew on every injectMembers call. Whether two injected fragments
    // share objects therefore depends on how each provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  public static void injectPresenter(HomeFragment instance,
      HomeContract.Presenter<HomeContract.View> presenter) {
    instance.presenter = presenter;
  }

  public static void injectItemDecoration(HomeFragment instance,
      MarginItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
