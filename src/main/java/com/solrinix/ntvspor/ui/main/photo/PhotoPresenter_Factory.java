/*
 * Produces PhotoPresenter objects for a view type V extending PhotoContract.View. The constructor
 * keeps the four providers. get() resolves each one once and passes data manager, scheduler
 * provider, composite disposable and network component to the presenter constructor in that order.
 * create builds the factory from providers, and newInstance builds a presenter from resolved
 * values.
 */
package com.solrinix.ntvspor.ui.main.photo;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PhotoPresenter_Factory<V extends PhotoContract.View> implements Factory<PhotoPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Read on every get() call, like the other three providers; this factory keeps none of their
   * results.
   */
  private final Provider<NetworkComponent> networkComponentProvider;

  public PhotoPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public PhotoPresenter<V> get() {
    // No state is kept between calls, so two get() calls produce two presenter objects. Their
    // arguments are shared only if the providers return the same instances.
    return new PhotoPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends PhotoContract.View> PhotoPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new PhotoPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends PhotoContract.View> PhotoPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new PhotoPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
