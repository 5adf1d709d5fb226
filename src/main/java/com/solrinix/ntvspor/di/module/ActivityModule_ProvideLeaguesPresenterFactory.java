/*
 * Lets Dagger hand out LeaguesContract.Presenter by fetching a LeaguesPresenter from its provider
 * and routing it through ActivityModule.provideLeaguesPresenter, so callers see only the contract
 * type.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.leagues.LeaguesContract;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * create and the constructor build the same factory; the static provideLeaguesPresenter lets a
 * caller run the module call with a presenter it already holds, skipping the provider.
 */
public final class ActivityModule_ProvideLeaguesPresenterFactory implements Factory<LeaguesContract.Presenter<LeaguesContract.View>> {
  private final ActivityModule module;

  private final Provider<LeaguesPresenter<LeaguesContract.View>> presenterProvider;

  public ActivityModule_ProvideLeaguesPresenterFactory(ActivityModule module,
      Provider<LeaguesPresenter<LeaguesContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LeaguesContract.Presenter<LeaguesContract.View> get() {
    // Resolves the presenter on every call rather than once at construction.
    return provideLeaguesPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLeaguesPresenterFactory create(ActivityModule module,
      Provider<LeaguesPresenter<LeaguesContract.View>> presenterProvider) {
    return new ActivityModule_ProvideLeaguesPresenterFactory(module, presenterProvider);
  }

  public static LeaguesContract.Presenter<LeaguesContract.View> provideLeaguesPresenter(
      ActivityModule instance,
      LeaguesPresenter<LeaguesContract.View> presenter) {
    // A null result stops here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideLeaguesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
