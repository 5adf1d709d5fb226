/*
 * Supplies NewsContract.Presenter from the contentdetail package by taking a NewsPresenter from
 * its provider and passing it to ActivityModule.provideNewsPresenter, returning the module's
 * result once checked for null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsContract;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so it can be passed wherever a Provider of
 * the contract is expected.
 */
public final class ActivityModule_ProvideNewsPresenterFactory implements Factory<NewsContract.Presenter<NewsContract.View>> {
  private final ActivityModule module;

  private final Provider<NewsPresenter<NewsContract.View>> presenterProvider;

  public ActivityModule_ProvideNewsPresenterFactory(ActivityModule module,
      Provider<NewsPresenter<NewsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsContract.Presenter<NewsContract.View> get() {
    // The presenter is resolved before the module runs, so a failure building it surfaces here
    // first.
    return provideNewsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNewsPresenterFactory create(ActivityModule module,
      Provider<NewsPresenter<NewsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideNewsPresenterFactory(module, presenterProvider);
  }

  public static NewsContract.Presenter<NewsContract.View> provideNewsPresenter(
      ActivityModule instance, NewsPresenter<NewsContract.View> presenter) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideNewsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
