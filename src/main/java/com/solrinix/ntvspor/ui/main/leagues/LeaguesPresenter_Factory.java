/*
 * Produces LeaguesPresenter instances for injection. The constructor and create() only store four
 * providers. Every get() call then resolves a DataManager, a SchedulerProvider, a
 * CompositeDisposable and a NetworkComponent, in that order, and forwards them to newInstance,
 * which runs the LeaguesPresenter constructor. The factory holds no presenter itself, so each
 * get() builds a new one.
 */
package com.solrinix.ntvspor.ui.main.leagues;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is chosen by whoever calls create() and never depends on the injected values. It affects only
 * the compile-time type of the presenter returned.
 */
public final class LeaguesPresenter_Factory<V extends LeaguesContract.View> implements Factory<LeaguesPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public LeaguesPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public LeaguesPresenter<V> get() {
    // The providers are queried left to right. A provider that throws stops the call before the
    // later providers run, and no presenter is returned.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends LeaguesContract.View> LeaguesPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new LeaguesPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends LeaguesContract.View> LeaguesPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new LeaguesPresenter<>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
