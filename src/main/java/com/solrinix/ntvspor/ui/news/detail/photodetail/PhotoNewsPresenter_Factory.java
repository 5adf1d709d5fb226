/*
 * Builds PhotoNewsPresenter objects for Dagger from four providers: data manager, scheduler
 * provider, composite disposable and network component. The constructor or create keeps the
 * providers. Each get call pulls one value from every provider and passes them, in that fixed
 * order, to the presenter's constructor. newInstance skips the providers and builds a presenter
 * from values the caller already holds.
 */
package com.solrinix.ntvspor.ui.news.detail.photodetail;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V only narrows the view type the presenter works with. The same four providers serve any V, so
 * create and newInstance infer it from the call site.
 */
public final class PhotoNewsPresenter_Factory<V extends PhotoNewsContract.View> implements Factory<PhotoNewsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public PhotoNewsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Each call runs new, so one factory can yield many distinct presenters. Each presenter receives
   * whatever the four providers return on that call. The argument order here must match the
   * presenter constructor's parameter order.
   */
  @Override
  public PhotoNewsPresenter<V> get() {
    return new PhotoNewsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends PhotoNewsContract.View> PhotoNewsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new PhotoNewsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * This makes the same constructor call as get, but with ready values. Any nulls passed in reach
   * the constructor unchecked.
   */
  public static <V extends PhotoNewsContract.View> PhotoNewsPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new PhotoNewsPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
