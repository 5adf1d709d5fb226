/*
 * Fills the injectable fields of a MainActivity from two Providers held since construction. The
 * base-class presenter field is set through BaseActivity_MembersInjector, and then the screen's
 * own presenter field is set here.
 */
package com.solrinix.ntvspor.ui.main;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<MainContract.Presenter<MainContract.View>> presenterProvider;

  public MainActivity_MembersInjector(Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<MainContract.Presenter<MainContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<MainContract.Presenter<MainContract.View>> presenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class field is set first, so superclass members are filled before the subclass one.
    // Each call pulls a fresh value from its provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance,
      MainContract.Presenter<MainContract.View> presenter) {
    // This writes the field directly, so presenter must be visible to this package. A null
    // argument is stored unchanged.
    instance.presenter = presenter;
  }
}
