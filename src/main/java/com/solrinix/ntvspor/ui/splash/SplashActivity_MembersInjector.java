/*
 * Fills both presenter fields of a SplashActivity from Dagger providers: first the shared
 * base-class presenter through BaseActivity_MembersInjector, then the splash presenter through
 * injectPresenter.
 */
package com.solrinix.ntvspor.ui.splash;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<SplashContract.Presenter<SplashContract.View>> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<SplashContract.Presenter<SplashContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<SplashContract.Presenter<SplashContract.View>> presenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  /**
   * Pulls one value from each provider per call, base presenter first. Nothing is fetched before
   * this method runs.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter field cannot be private. It lets other code
   * install a presenter without a provider.
   */
  public static void injectPresenter(SplashActivity instance,
      SplashContract.Presenter<SplashContract.View> presenter) {
    instance.presenter = presenter;
  }
}
