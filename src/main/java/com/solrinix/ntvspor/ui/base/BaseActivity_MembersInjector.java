/*
 * Sets the presenter field of a BaseActivity. injectMembers fetches a value from the provider on
 * each call and passes it to injectMPresenter. That method writes the field directly, so
 * mPresenter must be reachable from this package.
 */
package com.solrinix.ntvspor.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<BasePresenter<MvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider) {
    return new BaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BaseActivity instance, BasePresenter<MvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
