/*
 * Lets Dagger inject PhotoContract.Presenter by pulling a PhotoPresenter from its provider and
 * letting ActivityModule.providePhotoPresenter pick the instance to return, which is checked for
 * null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.photo.PhotoContract;
import com.solrinix.ntvspor.ui.main.photo.PhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePhotoPresenterFactory implements Factory<PhotoContract.Presenter<PhotoContract.View>> {
  /**
   * The module is stored once and reused by every get() call.
   */
  private final ActivityModule module;

  private final Provider<PhotoPresenter<PhotoContract.View>> presenterProvider;

  public ActivityModule_ProvidePhotoPresenterFactory(ActivityModule module,
      Provider<PhotoPresenter<PhotoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhotoContract.Presenter<PhotoContract.View> get() {
    // Delegates to the static helper so the instance and static paths apply the same module call
    // and null check.
    return providePhotoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePhotoPresenterFactory create(ActivityModule module,
      Provider<PhotoPresenter<PhotoContract.View>> presenterProvider) {
    return new ActivityModule_ProvidePhotoPresenterFactory(module, presenterProvider);
  }

  public static PhotoContract.Presenter<PhotoContract.View> providePhotoPresenter(
      ActivityModule instance, PhotoPresenter<PhotoContract.View> presenter) {
    // On null from the module this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providePhotoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
