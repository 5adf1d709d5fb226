/*
 * Lets Dagger obtain a CategoryDetailContract.Presenter: get() fetches a CategoryDetailPresenter
 * from its provider and runs it through ActivityModule.provideCategoryDetailPresenter, which hands
 * it back under the contract type.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.category.CategoryDetailContract;
import com.solrinix.ntvspor.ui.category.CategoryDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryDetailPresenterFactory
    implements Factory<CategoryDetailContract.Presenter<CategoryDetailContract.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter, consulted once per get() call.
   */
  private final Provider<CategoryDetailPresenter<CategoryDetailContract.View>> presenterProvider;

  public ActivityModule_ProvideCategoryDetailPresenterFactory(
      ActivityModule module,
      Provider<CategoryDetailPresenter<CategoryDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CategoryDetailContract.Presenter<CategoryDetailContract.View> get() {
    // Two steps per call: fetch the presenter, then pass it to the module; no instance is kept
    // between calls, so sharing one presenter is not done here.
    return provideCategoryDetailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCategoryDetailPresenterFactory create(
      ActivityModule module,
      Provider<CategoryDetailPresenter<CategoryDetailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideCategoryDetailPresenterFactory(module, presenterProvider);
  }

  /**
   * Usable without a factory instance; it calls the module method on the given module and checks
   * the result.
   */
  public static CategoryDetailContract.Presenter<CategoryDetailContract.View>
      provideCategoryDetailPresenter(
          ActivityModule instance, CategoryDetailPresenter<CategoryDetailContract.View> presenter) {
    // A null presenter passed in comes back from the module as null and fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCategoryDetailPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
