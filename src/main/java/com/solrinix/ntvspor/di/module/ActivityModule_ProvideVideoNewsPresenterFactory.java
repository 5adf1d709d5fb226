/*
 * Provides the video-news presenter contract to a Dagger graph. get() asks presenterProvider for a
 * VideoNewsPresenter, hands it to ActivityModule.provideVideoNewsPresenter, and null-checks the
 * result. create builds the factory from the module and the provider, and the static provide
 * method lets a component skip the factory and call the module directly.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsContract;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVideoNewsPresenterFactory implements Factory<VideoNewsContract.Presenter<VideoNewsContract.View>> {
  private final ActivityModule module;

  /**
   * The only dependency this binding needs; the module decides how the concrete presenter becomes
   * the contract.
   */
  private final Provider<VideoNewsPresenter<VideoNewsContract.View>> presenterProvider;

  public ActivityModule_ProvideVideoNewsPresenterFactory(ActivityModule module,
      Provider<VideoNewsPresenter<VideoNewsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoNewsContract.Presenter<VideoNewsContract.View> get() {
    // Each call repeats both steps, so how many presenters exist depends on the provider's scope,
    // not on this class.
    return provideVideoNewsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideVideoNewsPresenterFactory create(ActivityModule module,
      Provider<VideoNewsPresenter<VideoNewsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideVideoNewsPresenterFactory(module, presenterProvider);
  }

  public static VideoNewsContract.Presenter<VideoNewsContract.View> provideVideoNewsPresenter(
      ActivityModule instance, VideoNewsPresenter<VideoNewsContract.View> presenter) {
    // The NullPointerException raised on a null result carries the module rule that a
    // non-@Nullable @Provides method may not return null.
    return Preconditions.checkNotNull(instance.provideVideoNewsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
