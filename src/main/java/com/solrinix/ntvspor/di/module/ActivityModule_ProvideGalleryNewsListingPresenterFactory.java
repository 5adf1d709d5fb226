/*
 * Lets Dagger obtain a GalleryNewsListingContract.Presenter: get() takes a
 * GalleryNewsListingPresenter from its provider and passes it through
 * ActivityModule.provideGalleryNewsListingPresenter, which returns it under the contract type.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingContract;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGalleryNewsListingPresenterFactory
    implements Factory<GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter, asked again on every get() call.
   */
  private final Provider<GalleryNewsListingPresenter<GalleryNewsListingContract.View>>
      presenterProvider;

  public ActivityModule_ProvideGalleryNewsListingPresenterFactory(
      ActivityModule module,
      Provider<GalleryNewsListingPresenter<GalleryNewsListingContract.View>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View> get() {
    // The module binding is unscoped and this class stores nothing, so whether calls share one
    // presenter depends only on the provider.
    return provideGalleryNewsListingPresenter(module, presenterProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ActivityModule_ProvideGalleryNewsListingPresenterFactory create(
      ActivityModule module,
      Provider<GalleryNewsListingPresenter<GalleryNewsListingContract.View>>
          presenterProvider) {
    return new ActivityModule_ProvideGalleryNewsListingPresenterFactory(module, presenterProvider);
  }

  /**
   * Callable without a factory instance; it runs the module method on the given module with the
   * given presenter.
   */
  public static GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>
      provideGalleryNewsListingPresenter(
          ActivityModule instance,
          GalleryNewsListingPresenter<GalleryNewsListingContract.View> presenter) {
    // A null result fails here with a NullPointerException instead of reaching the view.
    return Preconditions.checkNotNull(
        instance.provideGalleryNewsListingPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
