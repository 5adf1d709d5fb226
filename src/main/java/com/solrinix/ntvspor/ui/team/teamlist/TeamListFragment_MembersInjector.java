/*
 * Dagger members injector for TeamListFragment's presenter field. injectMembers takes a presenter
 * from the provider and hands it to injectPresenter, which writes the field directly. Because of
 * that direct write, the field cannot be private.
 */
package com.solrinix.ntvspor.ui.team.teamlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamListFragment_MembersInjector implements MembersInjector<TeamListFragment> {
  private final Provider<TeamListContract.Presenter<TeamListContract.View>> presenterProvider;

  public TeamListFragment_MembersInjector(
      Provider<TeamListContract.Presenter<TeamListContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamListFragment> create(
      Provider<TeamListContract.Presenter<TeamListContract.View>> presenterProvider) {
    return new TeamListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamListFragment instance) {
    // The provider is asked again on each call. Whether this gives a new instance depends on its
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamListFragment instance,
      TeamListContract.Presenter<TeamListContract.View> presenter) {
    instance.presenter = presenter;
  }
}
