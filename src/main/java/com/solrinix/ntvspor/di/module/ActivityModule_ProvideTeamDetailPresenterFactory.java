/*
 * Supplies the team-detail presenter contract to a Dagger graph. Each get() call takes a
 * TeamDetailPresenter from presenterProvider, passes it to
 * ActivityModule.provideTeamDetailPresenter, and returns the result typed as the contract
 * interface. The static create and provideTeamDetailPresenter methods let a component build the
 * factory, or call the module method directly, without holding a factory instance.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.team.TeamDetailContract;
import com.solrinix.ntvspor.ui.team.TeamDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTeamDetailPresenterFactory implements Factory<TeamDetailContract.Presenter<TeamDetailContract.View>> {
  private final ActivityModule module;

  private final Provider<TeamDetailPresenter<TeamDetailContract.View>> presenterProvider;

  public ActivityModule_ProvideTeamDetailPresenterFactory(ActivityModule module,
      Provider<TeamDetailPresenter<TeamDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TeamDetailContract.Presenter<TeamDetailContract.View> get() {
    // The factory keeps no cache, so every get() asks the provider again and runs the module
    // method again.
    return provideTeamDetailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideTeamDetailPresenterFactory create(ActivityModule module,
      Provider<TeamDetailPresenter<TeamDetailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideTeamDetailPresenterFactory(module, presenterProvider);
  }

  public static TeamDetailContract.Presenter<TeamDetailContract.View> provideTeamDetailPresenter(
      ActivityModule instance, TeamDetailPresenter<TeamDetailContract.View> presenter) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // missing presenter fails here rather than later inside a view.
    return Preconditions.checkNotNull(instance.provideTeamDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
