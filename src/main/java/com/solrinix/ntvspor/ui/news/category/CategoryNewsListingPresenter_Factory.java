/*
 * Creates CategoryNewsListingPresenter objects from four stored providers for a data manager, a
 * scheduler provider, a CompositeDisposable and a NetworkComponent. get() reads one value from
 * each provider and forwards them through newInstance to the presenter constructor, while create
 * offers a static way to build the factory itself.
 */
package com.solrinix.ntvspor.ui.news.category;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryNewsListingPresenter_Factory<V extends CategoryNewsListingContract.View> implements Factory<CategoryNewsListingPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  /**
   * Providers are only stored here; nothing is fetched until get() runs, so building the factory
   * creates none of the dependencies.
   */
  public CategoryNewsListingPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public CategoryNewsListingPresenter<V> get() {
    // Each call reads all four providers in the same order as the constructor parameters, so the
    // values a presenter receives are whatever the providers yield at that moment.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends CategoryNewsListingContract.View> CategoryNewsListingPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new CategoryNewsListingPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Static so that callers already holding the dependencies can build a presenter without wrapping
   * them in providers.
   */
  public static <V extends CategoryNewsListingContract.View> CategoryNewsListingPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new CategoryNewsListingPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
