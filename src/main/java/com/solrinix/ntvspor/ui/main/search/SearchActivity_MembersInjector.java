/*
 * Fills two fields of a SearchActivity: the base presenter field, set through
 * BaseActivity_MembersInjector, and its own SearchContract presenter. Both providers are kept from
 * construction, and each is asked once per injectMembers call.
 */
package com.solrinix.ntvspor.ui.main.search;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<SearchContract.Presenter<SearchContract.View>> presenterProvider;

  public SearchActivity_MembersInjector(Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<SearchContract.Presenter<SearchContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<SearchContract.Presenter<SearchContract.View>> presenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The base field is set first and the search presenter second. Each get() is called right
    // before its assignment, so if the second provider throws, the base field has already been
    // set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchActivity instance,
      SearchContract.Presenter<SearchContract.View> presenter) {
    // Plain field assignment, so a later injection replaces the earlier value.
    instance.presenter = presenter;
  }
}
