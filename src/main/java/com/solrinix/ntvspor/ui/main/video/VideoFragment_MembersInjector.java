/*
 * Fills the presenter field of a VideoFragment from a Dagger provider, either through
 * injectMembers on an existing fragment or through the static injectPresenter with a presenter
 * already in hand.
 */
package com.solrinix.ntvspor.ui.main.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoContract.Presenter<VideoContract.View>> presenterProvider;

  public VideoFragment_MembersInjector(
      Provider<VideoContract.Presenter<VideoContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoContract.Presenter<VideoContract.View>> presenterProvider) {
    return new VideoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // The provider is read on every call, so injecting the same fragment again overwrites the
    // field with the provider's new result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoFragment instance,
      VideoContract.Presenter<VideoContract.View> presenter) {
    instance.presenter = presenter;
  }
}
