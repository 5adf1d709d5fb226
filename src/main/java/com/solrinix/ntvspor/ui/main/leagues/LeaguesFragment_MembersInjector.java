/*
 * Sets a LeaguesFragment's presenter field from a Provider held since construction. injectMembers
 * pulls one value per call and delegates to the static injectPresenter, which writes the field
 * directly.
 */
package com.solrinix.ntvspor.ui.main.leagues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaguesFragment_MembersInjector implements MembersInjector<LeaguesFragment> {
  private final Provider<LeaguesContract.Presenter<LeaguesContract.View>> presenterProvider;

  public LeaguesFragment_MembersInjector(
      Provider<LeaguesContract.Presenter<LeaguesContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaguesFragment> create(
      Provider<LeaguesContract.Presenter<LeaguesContract.View>> presenterProvider) {
    return new LeaguesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaguesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaguesFragment instance,
      LeaguesContract.Presenter<LeaguesContract.View> presenter) {
    // A plain field write with no check, so whatever the provider returns, null included, ends up
    // in the fragment.
    instance.presenter = presenter;
  }
}
