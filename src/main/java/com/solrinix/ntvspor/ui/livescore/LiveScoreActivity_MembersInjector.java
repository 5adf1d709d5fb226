/*
 * Assigns the presenters of an existing LiveScoreActivity. injectMembers draws one value from each
 * of two providers per call. It stores the base presenter with
 * BaseActivity_MembersInjector.injectMPresenter and then this class's presenter with
 * injectPresenter.
 */
package com.solrinix.ntvspor.ui.livescore;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveScoreActivity_MembersInjector implements MembersInjector<LiveScoreActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<LiveScoreContract.Presenter<LiveScoreContract.View>> presenterProvider;

  public LiveScoreActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<LiveScoreContract.Presenter<LiveScoreContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveScoreActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<LiveScoreContract.Presenter<LiveScoreContract.View>> presenterProvider) {
    return new LiveScoreActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LiveScoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Calling injectMembers again replaces both fields with newly provided values.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LiveScoreActivity instance,
      LiveScoreContract.Presenter<LiveScoreContract.View> presenter) {
    // This direct field write needs presenter to be visible from this package, so the field cannot
    // be made private without breaking this line.
    instance.presenter = presenter;
  }
}
