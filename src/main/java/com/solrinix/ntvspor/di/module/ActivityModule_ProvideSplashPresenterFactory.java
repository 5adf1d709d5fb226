/*
 * Feeds SplashContract.Presenter to Dagger by taking a SplashPresenter from the provider and
 * passing it through ActivityModule.provideSplashPresenter; the result reaches callers only if it
 * is non-null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.splash.SplashContract;
import com.solrinix.ntvspor.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashContract.Presenter<SplashContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter lazily, at each get() call rather than at construction.
   */
  private final Provider<SplashPresenter<SplashContract.View>> presenterProvider;

  public ActivityModule_ProvideSplashPresenterFactory(ActivityModule module,
      Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashContract.Presenter<SplashContract.View> get() {
    return provideSplashPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(ActivityModule module,
      Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static SplashContract.Presenter<SplashContract.View> provideSplashPresenter(
      ActivityModule instance, SplashPresenter<SplashContract.View> presenter) {
    // The static form takes a ready presenter, so it can be called without a provider; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSplashPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
