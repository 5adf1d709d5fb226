/*
 * Builds MainPresenter instances for dependency injection. The four providers are stored at
 * construction. Each get() call pulls a DataManager, a SchedulerProvider, a CompositeDisposable
 * and a NetworkComponent from them in that order, then hands them to newInstance, which calls the
 * constructor. Whether two get() calls share any of these objects depends only on how each
 * Provider is bound, since nothing is cached here.
 */
package com.solrinix.ntvspor.ui.main;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * No argument binds the view type V. The caller of create() picks it, and it only shapes the type
 * of the returned presenter.
 */
public final class MainPresenter_Factory<V extends MainContract.View> implements Factory<MainPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public MainPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends MainContract.View> MainPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new MainPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build a presenter without any
   * Provider. get() also goes through this method.
   */
  public static <V extends MainContract.View> MainPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new MainPresenter<>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
