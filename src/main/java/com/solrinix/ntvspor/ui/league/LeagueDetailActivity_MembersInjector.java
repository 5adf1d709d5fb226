/*
 * Sets the two presenter fields of an existing LeagueDetailActivity. injectMembers takes one value
 * from each provider per call. It passes the base presenter through
 * BaseActivity_MembersInjector.injectMPresenter, then assigns the league presenter with the static
 * injectPresenter.
 */
package com.solrinix.ntvspor.ui.league;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeagueDetailActivity_MembersInjector implements MembersInjector<LeagueDetailActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<LeagueDetailContract.Presenter<LeagueDetailContract.View>> presenterProvider;

  public LeagueDetailActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<LeagueDetailContract.Presenter<LeagueDetailContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeagueDetailActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<LeagueDetailContract.Presenter<LeagueDetailContract.View>> presenterProvider) {
    return new LeagueDetailActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeagueDetailActivity instance) {
    // The base-class field is set first, then the subclass field. A provider that throws here
    // leaves the league presenter unassigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeagueDetailActivity instance,
      LeagueDetailContract.Presenter<LeagueDetailContract.View> presenter) {
    // This is a plain field write with no null check, so a null presenter is stored as it is.
    instance.presenter = presenter;
  }
}
