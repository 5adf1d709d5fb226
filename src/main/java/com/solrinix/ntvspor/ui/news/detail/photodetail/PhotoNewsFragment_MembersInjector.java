/*
 * Fills a PhotoNewsFragment's presenter, layout manager and item decoration fields from three
 * Dagger providers. The constructor or create stores the providers. injectMembers then asks each
 * provider for one value and passes it to the matching static inject method, which writes the
 * fragment field directly. The static methods can also be called on their own to set a single
 * field without going through the providers.
 */
package com.solrinix.ntvspor.ui.news.detail.photodetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoNewsFragment_MembersInjector implements MembersInjector<PhotoNewsFragment> {
  private final Provider<PhotoNewsContract.Presenter<PhotoNewsContract.View>> presenterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<MarginItemDecoration> itemDecorationProvider;

  public PhotoNewsFragment_MembersInjector(
      Provider<PhotoNewsContract.Presenter<PhotoNewsContract.View>> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    this.presenterProvider = presenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<PhotoNewsFragment> create(
      Provider<PhotoNewsContract.Presenter<PhotoNewsContract.View>> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    return new PhotoNewsFragment_MembersInjector(presenterProvider, linearLayoutManagerProvider, itemDecorationProvider);
  }

  /**
   * Each call fetches one value from every provider, in the order presenter, layout manager,
   * decoration. Injecting the same fragment twice therefore replaces all three fields with
   * whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(PhotoNewsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  /**
   * The field is assigned with no null check, so a null from the provider leaves it null. Because
   * it is written directly rather than through a setter, the fragment field must stay visible to
   * this package.
   */
  public static void injectPresenter(PhotoNewsFragment instance,
      PhotoNewsContract.Presenter<PhotoNewsContract.View> presenter) {
    instance.presenter = presenter;
  }

  public static void injectLinearLayoutManager(PhotoNewsFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * This works like the other two inject methods: a plain field write. Calling it alone changes
   * only the decoration and leaves the presenter and layout manager as they were.
   */
  public static void injectItemDecoration(PhotoNewsFragment instance,
      MarginItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
