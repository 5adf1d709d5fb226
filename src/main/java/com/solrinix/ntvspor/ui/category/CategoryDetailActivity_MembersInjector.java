/*
 * Fills three fields of an existing CategoryDetailActivity: the base-class presenter, the category
 * presenter and the item decoration. injectMembers reads each provider once per call and sends the
 * base value through BaseActivity_MembersInjector.injectMPresenter. The two static injectors here
 * assign this class's own fields directly, so those fields must stay visible from this package.
 */
package com.solrinix.ntvspor.ui.category;

import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;
import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryDetailActivity_MembersInjector implements MembersInjector<CategoryDetailActivity> {
  private final Provider<BasePresenter<MvpView>> mPresenterProvider;

  private final Provider<CategoryDetailContract.Presenter<CategoryDetailContract.View>> presenterProvider;

  private final Provider<MarginItemDecoration> itemDecorationProvider;

  public CategoryDetailActivity_MembersInjector(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<CategoryDetailContract.Presenter<CategoryDetailContract.View>> presenterProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<CategoryDetailActivity> create(
      Provider<BasePresenter<MvpView>> mPresenterProvider,
      Provider<CategoryDetailContract.Presenter<CategoryDetailContract.View>> presenterProvider,
      Provider<MarginItemDecoration> itemDecorationProvider) {
    return new CategoryDetailActivity_MembersInjector(mPresenterProvider, presenterProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(CategoryDetailActivity instance) {
    // The base-class field is set first, then the subclass fields. Each get call runs just before
    // its own assignment, so a provider that throws leaves the later fields unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  public static void injectPresenter(CategoryDetailActivity instance,
      CategoryDetailContract.Presenter<CategoryDetailContract.View> presenter) {
    instance.presenter = presenter;
  }

  /**
   * This method only stores the reference. Nothing here attaches the decoration to any view.
   */
  public static void injectItemDecoration(CategoryDetailActivity instance,
      MarginItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
