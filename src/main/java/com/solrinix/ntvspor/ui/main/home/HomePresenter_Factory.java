/*
 * Creates HomePresenter objects on demand. create() wraps four providers in a factory. get()
 * resolves them in declaration order (data manager, schedulers, disposable container, network
 * component) and passes the results to newInstance, the only place here that calls the
 * HomePresenter constructor. No value is kept between calls, so any sharing comes from the
 * providers themselves.
 */
package com.solrinix.ntvspor.ui.main.home;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The caller of create() fixes V, and V only shapes the result type. None of the injected
 * dependencies depends on it.
 */
public final class HomePresenter_Factory<V extends HomeContract.View> implements Factory<HomePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public HomePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public HomePresenter<V> get() {
    // Arguments are evaluated left to right. If one provider throws, the exception leaves get(),
    // the providers after it are never queried, and no presenter is built.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends HomeContract.View> HomePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new HomePresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends HomeContract.View> HomePresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new HomePresenter<>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
