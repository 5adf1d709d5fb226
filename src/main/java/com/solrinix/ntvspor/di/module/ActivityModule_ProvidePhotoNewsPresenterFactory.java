/*
 * Provides PhotoNewsContract.Presenter from the photodetail package: get() takes a
 * PhotoNewsPresenter from the provider, passes it to ActivityModule.providePhotoNewsPresenter and
 * returns the module's non-null result.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsContract;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePhotoNewsPresenterFactory implements Factory<PhotoNewsContract.Presenter<PhotoNewsContract.View>> {
  private final ActivityModule module;

  /**
   * Yields the concrete presenter only when get() asks; the factory keeps no instance of its own.
   */
  private final Provider<PhotoNewsPresenter<PhotoNewsContract.View>> presenterProvider;

  public ActivityModule_ProvidePhotoNewsPresenterFactory(ActivityModule module,
      Provider<PhotoNewsPresenter<PhotoNewsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhotoNewsContract.Presenter<PhotoNewsContract.View> get() {
    return providePhotoNewsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePhotoNewsPresenterFactory create(ActivityModule module,
      Provider<PhotoNewsPresenter<PhotoNewsContract.View>> presenterProvider) {
    // Same as the constructor; offered as a static entry so callers can build the factory from a
    // module and provider.
    return new ActivityModule_ProvidePhotoNewsPresenterFactory(module, presenterProvider);
  }

  public static PhotoNewsContract.Presenter<PhotoNewsContract.View> providePhotoNewsPresenter(
      ActivityModule instance, PhotoNewsPresenter<PhotoNewsContract.View> presenter) {
    // A null module result ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhotoNewsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
