/*
 * Produces LiveScoreContract.Presenter for injection: each get() takes a LiveScorePresenter from
 * the provider, passes it to ActivityModule.provideLiveScorePresenter and returns the module's
 * answer after a null check.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.livescore.LiveScoreContract;
import com.solrinix.ntvspor.ui.livescore.LiveScorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLiveScorePresenterFactory implements Factory<LiveScoreContract.Presenter<LiveScoreContract.View>> {
  /**
   * Holds the module whose provideLiveScorePresenter decides what is actually returned; the
   * factory does not inspect or change the presenter.
   */
  private final ActivityModule module;

  private final Provider<LiveScorePresenter<LiveScoreContract.View>> presenterProvider;

  public ActivityModule_ProvideLiveScorePresenterFactory(ActivityModule module,
      Provider<LiveScorePresenter<LiveScoreContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LiveScoreContract.Presenter<LiveScoreContract.View> get() {
    // Whether the same presenter comes back each time depends on the provider, not on this
    // factory.
    return provideLiveScorePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLiveScorePresenterFactory create(ActivityModule module,
      Provider<LiveScorePresenter<LiveScoreContract.View>> presenterProvider) {
    return new ActivityModule_ProvideLiveScorePresenterFactory(module, presenterProvider);
  }

  public static LiveScoreContract.Presenter<LiveScoreContract.View> provideLiveScorePresenter(
      ActivityModule instance, LiveScorePresenter<LiveScoreContract.View> presenter) {
    // Preconditions.checkNotNull throws NullPointerException with this message on null and
    // otherwise returns the same reference unchanged.
    return Preconditions.checkNotNull(instance.provideLiveScorePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
