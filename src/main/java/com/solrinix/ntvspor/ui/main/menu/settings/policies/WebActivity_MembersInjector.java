/*
 * Fills the two presenter fields of a WebActivity: one declared through the base activity and one
 * typed by WebContract. injectMembers sets the base field first, via BaseActivity_MembersInjector,
 * then the WebContract field, each from its own provider.
 */
package com.solrinix.ntvspor.ui.main.menu.settings.policies;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  /**
   * Typed as BasePresenter<MvpView> and kept apart from presenterProvider, so the two injected
   * fields can hold different objects.
   */
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<WebContract.Presenter<WebContract.View>> presenterProvider;

  public WebActivity_MembersInjector(Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<WebContract.Presenter<WebContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<WebContract.Presenter<WebContract.View>> presenterProvider) {
    return new WebActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebActivity instance,
      WebContract.Presenter<WebContract.View> presenter) {
    // This is a direct field write, so the presenter field of WebActivity must stay reachable from
    // this package.
    instance.presenter = presenter;
  }
}
