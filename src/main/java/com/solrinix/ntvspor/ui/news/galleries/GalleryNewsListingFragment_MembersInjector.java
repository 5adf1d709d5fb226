/*
 * Populates a GalleryNewsListingFragment's presenter, LinearLayoutManager and MarginItemDecoration
 * fields for Dagger. Providers passed to the constructor or create are kept in final fields.
 * injectMembers reads one value from each provider and routes it through a static inject method
 * that assigns the fragment field directly. Those static methods also let code set one field by
 * hand, bypassing the providers entirely.
 */
package com.solrinix.ntvspor.ui.news.galleries;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryNewsListingFragment_MembersInjector implements MembersInjector<GalleryNewsListingFragment> {
  private final Provider<GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>> presenterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<MarginItemDecoration> itemDecorationProvider;

  public GalleryNewsListingFragment_MembersInjector(
      Provider<GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    this.presenterProvider = presenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<GalleryNewsListingFragment> create(
      Provider<GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    return new GalleryNewsListingFragment_MembersInjector(presenterProvider, linearLayoutManagerProvider, itemDecorationProvider);
  }

  /**
   * The three fields are filled one after another with nothing in between. If a provider throws,
   * the fields injected before it keep their new values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(GalleryNewsListingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  /**
   * This is a direct field write with no null check. The fragment must keep this field accessible
   * from its own package for this assignment to compile.
   */
  public static void injectPresenter(GalleryNewsListingFragment instance,
      GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View> presenter) {
    instance.presenter = presenter;
  }

  /**
   * A LinearLayoutManager can be attached to only one RecyclerView at a time. A provider that
   * returns the same instance for several fragments would hand one manager to several lists.
   */
  public static void injectLinearLayoutManager(GalleryNewsListingFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectItemDecoration(GalleryNewsListingFragment instance,
      MarginItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
