/*
 * Binds the team-list presenter contract for a Dagger graph. get() pulls a TeamListPresenter from
 * presenterProvider and routes it through ActivityModule.provideTeamListPresenter. The static
 * helper does the same for a caller that already has the module and the presenter.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.team.teamlist.TeamListContract;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTeamListPresenterFactory implements Factory<TeamListContract.Presenter<TeamListContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that the module narrows to the contract type.
   */
  private final Provider<TeamListPresenter<TeamListContract.View>> presenterProvider;

  public ActivityModule_ProvideTeamListPresenterFactory(ActivityModule module,
      Provider<TeamListPresenter<TeamListContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TeamListContract.Presenter<TeamListContract.View> get() {
    // The provider is read first, so any failure building the presenter surfaces before the module
    // method is reached.
    return provideTeamListPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideTeamListPresenterFactory create(ActivityModule module,
      Provider<TeamListPresenter<TeamListContract.View>> presenterProvider) {
    return new ActivityModule_ProvideTeamListPresenterFactory(module, presenterProvider);
  }

  public static TeamListContract.Presenter<TeamListContract.View> provideTeamListPresenter(
      ActivityModule instance, TeamListPresenter<TeamListContract.View> presenter) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTeamListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
