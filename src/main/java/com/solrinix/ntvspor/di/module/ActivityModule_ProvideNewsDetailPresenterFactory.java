/*
 * Binds NewsDetailContract.Presenter: get() first resolves a NewsDetailPresenter from the
 * provider, then lets ActivityModule.provideNewsDetailPresenter choose the returned object, which
 * must not be null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.news.detail.NewsDetailContract;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewsDetailPresenterFactory implements Factory<NewsDetailContract.Presenter<NewsDetailContract.View>> {
  private final ActivityModule module;

  private final Provider<NewsDetailPresenter<NewsDetailContract.View>> presenterProvider;

  /**
   * Keeps both arguments as given; neither is checked for null here, so a missing module or
   * provider shows up only when get() runs.
   */
  public ActivityModule_ProvideNewsDetailPresenterFactory(ActivityModule module,
      Provider<NewsDetailPresenter<NewsDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsDetailContract.Presenter<NewsDetailContract.View> get() {
    // No result is stored between calls.
    return provideNewsDetailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNewsDetailPresenterFactory create(ActivityModule module,
      Provider<NewsDetailPresenter<NewsDetailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideNewsDetailPresenterFactory(module, presenterProvider);
  }

  public static NewsDetailContract.Presenter<NewsDetailContract.View> provideNewsDetailPresenter(
      ActivityModule instance, NewsDetailPresenter<NewsDetailContract.View> presenter) {
    // Null from the module is turned into a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(instance.provideNewsDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
