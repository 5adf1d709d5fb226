/*
 * Resolves PlayerContract.Presenter: each get() fetches a PlayerPresenter from the provider,
 * passes it to ActivityModule.providePlayerPresenter and returns that method's result after
 * confirming it is not null.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.player.PlayerContract;
import com.solrinix.ntvspor.ui.player.PlayerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePlayerPresenterFactory implements Factory<PlayerContract.Presenter<PlayerContract.View>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete class with the contract view as its type argument, matching what the
   * module method accepts.
   */
  private final Provider<PlayerPresenter<PlayerContract.View>> presenterProvider;

  public ActivityModule_ProvidePlayerPresenterFactory(ActivityModule module,
      Provider<PlayerPresenter<PlayerContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayerContract.Presenter<PlayerContract.View> get() {
    // Provider first, module second; nothing is cached.
    return providePlayerPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePlayerPresenterFactory create(ActivityModule module,
      Provider<PlayerPresenter<PlayerContract.View>> presenterProvider) {
    return new ActivityModule_ProvidePlayerPresenterFactory(module, presenterProvider);
  }

  public static PlayerContract.Presenter<PlayerContract.View> providePlayerPresenter(
      ActivityModule instance, PlayerPresenter<PlayerContract.View> presenter) {
    // A null from providePlayerPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlayerPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
