/*
 * Gives a NewsFragment its NewsContract presenter and a MarginItemDecoration, each from its own
 * provider. injectMembers reads both providers and calls the two static setters, which assign the
 * fields directly, so those fields must be visible from this package.
 */
package com.solrinix.ntvspor.ui.news.detail.contentdetail;

import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsContract.Presenter<NewsContract.View>> presenterProvider;

  private final Provider<MarginItemDecoration> itemDecorationProvider;

  public NewsFragment_MembersInjector(
      Provider<NewsContract.Presenter<NewsContract.View>> presenterProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    this.presenterProvider = presenterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsContract.Presenter<NewsContract.View>> presenterProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    return new NewsFragment_MembersInjector(presenterProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The presenter is assigned before the item decoration. Each provider is read once per call,
    // so a repeated injection replaces both fields with new provider results.
    injectPresenter(instance, presenterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  public static void injectPresenter(NewsFragment instance,
      NewsContract.Presenter<NewsContract.View> presenter) {
    instance.presenter = presenter;
  }

  public static void injectItemDecoration(NewsFragment instance,
      MarginItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
