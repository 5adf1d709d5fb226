/*
 * Fills both presenter fields of a TeamDetailActivity from Dagger providers: first the base-class
 * presenter through BaseActivity_MembersInjector, then the team-detail presenter through
 * injectPresenter.
 */
package com.solrinix.ntvspor.ui.team;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDetailActivity_MembersInjector implements MembersInjector<TeamDetailActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<TeamDetailContract.Presenter<TeamDetailContract.View>> presenterProvider;

  public TeamDetailActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<TeamDetailContract.Presenter<TeamDetailContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamDetailActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<TeamDetailContract.Presenter<TeamDetailContract.View>> presenterProvider) {
    return new TeamDetailActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  /**
   * Fetches one value from each provider on every call, base presenter first. Whether activities
   * share an instance follows the scope of each binding.
   */
  @Override
  public void injectMembers(TeamDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field assignment, so the presenter field must be reachable from this package. Callers
   * may use it alone to install a presenter without a provider.
   */
  public static void injectPresenter(TeamDetailActivity instance,
      TeamDetailContract.Presenter<TeamDetailContract.View> presenter) {
    instance.presenter = presenter;
  }
}
