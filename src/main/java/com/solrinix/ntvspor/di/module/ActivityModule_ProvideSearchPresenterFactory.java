/*
 * Makes SearchContract.Presenter injectable: get() obtains a SearchPresenter from its provider,
 * hands it to ActivityModule.provideSearchPresenter and returns the module's result after a null
 * check.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.search.SearchContract;
import com.solrinix.ntvspor.ui.main.search.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final with only final fields, so the module and provider it holds cannot change after
 * construction.
 */
public final class ActivityModule_ProvideSearchPresenterFactory implements Factory<SearchContract.Presenter<SearchContract.View>> {
  private final ActivityModule module;

  private final Provider<SearchPresenter<SearchContract.View>> presenterProvider;

  public ActivityModule_ProvideSearchPresenterFactory(ActivityModule module,
      Provider<SearchPresenter<SearchContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchContract.Presenter<SearchContract.View> get() {
    // Each call asks the provider and the module again; whether the same presenter comes back
    // depends on them, not on this class.
    return provideSearchPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSearchPresenterFactory create(ActivityModule module,
      Provider<SearchPresenter<SearchContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSearchPresenterFactory(module, presenterProvider);
  }

  public static SearchContract.Presenter<SearchContract.View> provideSearchPresenter(
      ActivityModule instance, SearchPresenter<SearchContract.View> presenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSearchPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
