/*
 * Fills both presenter fields of a PlayerActivity from Dagger providers: first the base-class
 * presenter through BaseActivity_MembersInjector, then the player presenter through
 * injectPresenter.
 */
package com.solrinix.ntvspor.ui.player;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<PlayerContract.Presenter<PlayerContract.View>> presenterProvider;

  public PlayerActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<PlayerContract.Presenter<PlayerContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<PlayerContract.Presenter<PlayerContract.View>> presenterProvider) {
    return new PlayerActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  /**
   * Calls get() on each provider once per injection, base presenter first. Whether two activities
   * share one instance depends on how the binding is scoped.
   */
  @Override
  public void injectMembers(PlayerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write, so the presenter field must stay visible within this package. Other code
   * can set a presenter here without going through a provider.
   */
  public static void injectPresenter(PlayerActivity instance,
      PlayerContract.Presenter<PlayerContract.View> presenter) {
    instance.presenter = presenter;
  }
}
