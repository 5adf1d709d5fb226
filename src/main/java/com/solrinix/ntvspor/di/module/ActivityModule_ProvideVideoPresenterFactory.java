/*
 * Exposes the video-screen presenter contract to a Dagger graph. get() fetches a VideoPresenter
 * from presenterProvider and returns what ActivityModule.provideVideoPresenter makes of it, after
 * a null check. create and the static provide method give a component two routes to the same
 * result.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.video.VideoContract;
import com.solrinix.ntvspor.ui.main.video.VideoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVideoPresenterFactory implements Factory<VideoContract.Presenter<VideoContract.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter that the module converts to the contract type.
   */
  private final Provider<VideoPresenter<VideoContract.View>> presenterProvider;

  public ActivityModule_ProvideVideoPresenterFactory(ActivityModule module,
      Provider<VideoPresenter<VideoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoContract.Presenter<VideoContract.View> get() {
    // No state changes here; the factory only forwards to the provider and then to the module.
    return provideVideoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideVideoPresenterFactory create(ActivityModule module,
      Provider<VideoPresenter<VideoContract.View>> presenterProvider) {
    return new ActivityModule_ProvideVideoPresenterFactory(module, presenterProvider);
  }

  public static VideoContract.Presenter<VideoContract.View> provideVideoPresenter(
      ActivityModule instance, VideoPresenter<VideoContract.View> presenter) {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(instance.provideVideoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
