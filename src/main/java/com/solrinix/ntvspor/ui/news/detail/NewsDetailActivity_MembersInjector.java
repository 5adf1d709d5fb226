/*
 * Injects both presenter fields of a NewsDetailActivity: the inherited mPresenter, typed as
 * BasePresenter<MvpView>, and the screen-specific NewsDetailContract presenter. Each comes from
 * its own provider, so whether the two fields hold the same object depends on the bindings behind
 * those providers.
 */
package com.solrinix.ntvspor.ui.news.detail;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<NewsDetailContract.Presenter<NewsDetailContract.View>> presenterProvider;

  public NewsDetailActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<NewsDetailContract.Presenter<NewsDetailContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<NewsDetailContract.Presenter<NewsDetailContract.View>> presenterProvider) {
    return new NewsDetailActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // The inherited field is set first through BaseActivity's injector, which owns that field, and
    // the subclass field second; each provider is read once per call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewsDetailActivity instance,
      NewsDetailContract.Presenter<NewsDetailContract.View> presenter) {
    instance.presenter = presenter;
  }
}
