/*
 * Builds BroadagePresenter objects from four providers. get reads one value from each provider and
 * passes them to newInstance, which is the only place that calls the presenter constructor. create
 * and newInstance are both static, so a caller can either hold a reusable factory or build a
 * presenter from values it already has. Nothing is cached, so every get call returns a new
 * presenter.
 */
package com.solrinix.ntvspor.ui.broadage.fragment;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V only constrains types at compile time. At run time every instance of this factory builds the
 * same presenter class, whatever view type the caller declared.
 */
public final class BroadagePresenter_Factory<V extends BroadageContract.View> implements Factory<BroadagePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public BroadagePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public BroadagePresenter<V> get() {
    // Java evaluates these arguments left to right, so the data manager provider is queried first
    // and the network component provider last. A provider that throws stops the build before the
    // presenter constructor runs.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends BroadageContract.View> BroadagePresenter_Factory<V> create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new BroadagePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Takes plain values rather than providers, so a presenter can be built here without any factory
   * instance.
   */
  public static <V extends BroadageContract.View> BroadagePresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new BroadagePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
