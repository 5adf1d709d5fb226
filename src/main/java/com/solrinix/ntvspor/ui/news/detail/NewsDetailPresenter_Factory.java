/*
 * Supplies NewsDetailPresenter objects to Dagger. The factory keeps providers for a data manager,
 * a scheduler provider, a CompositeDisposable and a NetworkComponent. get() takes one value from
 * each and passes them to newInstance, which calls the presenter constructor with the arguments in
 * that same order.
 */
package com.solrinix.ntvspor.ui.news.detail;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewsDetailPresenter_Factory<V extends NewsDetailContract.View> implements Factory<NewsDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public NewsDetailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public NewsDetailPresenter<V> get() {
    // No caching: every call builds a new presenter, though the dependencies inside it may be
    // shared if their providers return the same instances.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  /**
   * The type argument V is chosen by the caller and is never checked at runtime, since generic
   * types are erased and V appears only in signatures.
   */
  public static <V extends NewsDetailContract.View> NewsDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new NewsDetailPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends NewsDetailContract.View> NewsDetailPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new NewsDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
