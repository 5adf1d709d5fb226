/*
 * Sets three package-visible fields of a CategoryNewsListingFragment, each taken from its own
 * Dagger provider: its presenter, a LinearLayoutManager and a MarginItemDecoration. injectMembers
 * fetches all three and delegates to the matching static setters, which can also be called alone
 * when only one field needs replacing. The setters write the fields directly, so those fields must
 * stay non-private and this class must stay in the fragment's package.
 */
package com.solrinix.ntvspor.ui.news.category;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryNewsListingFragment_MembersInjector implements MembersInjector<CategoryNewsListingFragment> {
  private final Provider<CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>> presenterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<MarginItemDecoration> itemDecorationProvider;

  public CategoryNewsListingFragment_MembersInjector(
      Provider<CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    this.presenterProvider = presenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<CategoryNewsListingFragment> create(
      Provider<CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    return new CategoryNewsListingFragment_MembersInjector(presenterProvider, linearLayoutManagerProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(CategoryNewsListingFragment instance) {
    // Fields are set in a fixed order: presenter first, then layout manager, then decoration. Each
    // provider is asked once per call, so reinjecting overwrites all three with fresh provider
    // results.
    injectPresenter(instance, presenterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  public static void injectPresenter(CategoryNewsListingFragment instance,
      CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View> presenter) {
    instance.presenter = presenter;
  }

  public static void injectLinearLayoutManager(CategoryNewsListingFragment instance,
      LinearLayoutManager linearLayoutManager) {
    // Plain field write with no null check; whatever value is passed, including null, is stored as
    // is.
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectItemDecoration(CategoryNewsListingFragment instance,
      MarginItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
