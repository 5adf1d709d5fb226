/*
 * Binds the LeagueDetailContract.Presenter interface to a concrete LeagueDetailPresenter. get()
 * pulls the concrete presenter from its provider, passes it through
 * ActivityModule.provideLeagueDetailPresenter and returns the result typed as the contract.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.league.LeagueDetailContract;
import com.solrinix.ntvspor.ui.league.LeagueDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLeagueDetailPresenterFactory implements Factory<LeagueDetailContract.Presenter<LeagueDetailContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that the module method receives; that presenter's own
   * dependencies are resolved by the provider, not here.
   */
  private final Provider<LeagueDetailPresenter<LeagueDetailContract.View>> presenterProvider;

  public ActivityModule_ProvideLeagueDetailPresenterFactory(ActivityModule module,
      Provider<LeagueDetailPresenter<LeagueDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LeagueDetailContract.Presenter<LeagueDetailContract.View> get() {
    // The provider is asked first, then the module; no result is kept, so repeated calls repeat
    // both steps.
    return provideLeagueDetailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLeagueDetailPresenterFactory create(ActivityModule module,
      Provider<LeagueDetailPresenter<LeagueDetailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideLeagueDetailPresenterFactory(module, presenterProvider);
  }

  public static LeagueDetailContract.Presenter<LeagueDetailContract.View> provideLeagueDetailPresenter(
      ActivityModule instance,
      LeagueDetailPresenter<LeagueDetailContract.View> presenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLeagueDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
