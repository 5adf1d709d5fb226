/*
 * Sets a VideoNewsFragment's presenter field from a Dagger provider. injectMembers fetches one
 * presenter per call and hands it to injectPresenter, which writes the field directly. That field
 * must therefore stay visible within this package.
 */
package com.solrinix.ntvspor.ui.news.detail.videodetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoNewsFragment_MembersInjector implements MembersInjector<VideoNewsFragment> {
  private final Provider<VideoNewsContract.Presenter<VideoNewsContract.View>> presenterProvider;

  public VideoNewsFragment_MembersInjector(
      Provider<VideoNewsContract.Presenter<VideoNewsContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoNewsFragment> create(
      Provider<VideoNewsContract.Presenter<VideoNewsContract.View>> presenterProvider) {
    return new VideoNewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoNewsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This can be called on its own to set a presenter without a provider. No null check is made
   * before the assignment.
   */
  public static void injectPresenter(VideoNewsFragment instance,
      VideoNewsContract.Presenter<VideoNewsContract.View> presenter) {
    instance.presenter = presenter;
  }
}
