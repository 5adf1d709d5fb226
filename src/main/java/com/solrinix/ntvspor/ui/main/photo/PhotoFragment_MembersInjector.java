/*
 * Sets the presenter field of a PhotoFragment from a stored provider. injectMembers obtains one
 * presenter per call and delegates the assignment to the static injectPresenter.
 */
package com.solrinix.ntvspor.ui.main.photo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<PhotoContract.Presenter<PhotoContract.View>> presenterProvider;

  public PhotoFragment_MembersInjector(
      Provider<PhotoContract.Presenter<PhotoContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoFragment> create(
      Provider<PhotoContract.Presenter<PhotoContract.View>> presenterProvider) {
    return new PhotoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhotoFragment instance,
      PhotoContract.Presenter<PhotoContract.View> presenter) {
    // Overwrites any presenter already in the field, so injecting the same fragment twice leaves
    // the second presenter in place.
    instance.presenter = presenter;
  }
}
