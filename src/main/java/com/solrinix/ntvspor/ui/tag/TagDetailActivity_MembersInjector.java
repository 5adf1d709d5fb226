/*
 * Fills both presenter fields of a TagDetailActivity from Dagger providers: first the base-class
 * presenter through BaseActivity_MembersInjector, then the tag-detail presenter through
 * injectPresenter.
 */
package com.solrinix.ntvspor.ui.tag;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDetailActivity_MembersInjector implements MembersInjector<TagDetailActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<TagDetailContract.Presenter<TagDetailContract.View>> presenterProvider;

  public TagDetailActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<TagDetailContract.Presenter<TagDetailContract.View>> presenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagDetailActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<TagDetailContract.Presenter<TagDetailContract.View>> presenterProvider) {
    return new TagDetailActivity_MembersInjector(mPresenterProvider, presenterProvider);
  }

  /**
   * Requests one value from each provider per injection, base presenter before tag-detail
   * presenter. Sharing across activities depends on the scope of each binding.
   */
  @Override
  public void injectMembers(TagDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must stay accessible from this package. It
   * can also be called alone to set a presenter without any provider.
   */
  public static void injectPresenter(TagDetailActivity instance,
      TagDetailContract.Presenter<TagDetailContract.View> presenter) {
    instance.presenter = presenter;
  }
}
