/*
 * Fills the presenter field of a BroadageFragment that already exists. create wraps a Provider,
 * and each injectMembers call takes one value from it and passes it to the static injectPresenter.
 * Other code can also call injectPresenter directly with a presenter it already has.
 */
package com.solrinix.ntvspor.ui.broadage.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadageFragment_MembersInjector implements MembersInjector<BroadageFragment> {
  private final Provider<BroadageContract.Presenter<BroadageContract.View>> presenterProvider;

  public BroadageFragment_MembersInjector(
      Provider<BroadageContract.Presenter<BroadageContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BroadageFragment> create(
      Provider<BroadageContract.Presenter<BroadageContract.View>> presenterProvider) {
    return new BroadageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BroadageFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice asks it twice and
    // replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BroadageFragment instance,
      BroadageContract.Presenter<BroadageContract.View> presenter) {
    instance.presenter = presenter;
  }
}
