/*
 * Supplies MenuPresenter objects to the dependency graph. The factory keeps four providers and
 * asks each one for a value on every get() call, in the order data manager, scheduler provider,
 * disposable container, network component. It then passes the values to newInstance, which
 * constructs the presenter. Because nothing is cached, two get() calls give two presenters, though
 * their dependencies may be shared if the providers return the same objects.
 */
package com.solrinix.ntvspor.ui.main.menu;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MenuPresenter_Factory<V extends MenuContract.View> implements Factory<MenuPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public MenuPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public MenuPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  /**
   * Only stores the providers and queries none of them. Dependencies are resolved later, each time
   * get() runs.
   */
  public static <V extends MenuContract.View> MenuPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new MenuPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * This static path lets code that already has the four dependencies build a presenter directly.
   * V is inferred from the call site, since no argument carries it.
   */
  public static <V extends MenuContract.View> MenuPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new MenuPresenter<>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
