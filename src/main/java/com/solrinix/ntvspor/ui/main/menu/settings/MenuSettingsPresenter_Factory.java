/*
 * Builds MenuSettingsPresenter objects from four dependencies, each behind its own provider. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() asks
 * every provider in the order data manager, scheduler provider, composite disposable, network
 * component, and passes the results to the presenter constructor. The static create wraps
 * providers in a factory, while newInstance skips providers and takes the four values directly.
 */
package com.solrinix.ntvspor.ui.main.menu.settings;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MenuSettingsPresenter_Factory<V extends MenuSettingsContract.View> implements
    Factory<MenuSettingsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public MenuSettingsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public MenuSettingsPresenter<V> get() {
    // Every call builds a new presenter. Whether the four arguments are shared between presenters
    // depends on how each provider is bound.
    return new MenuSettingsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  /**
   * V is chosen by the caller and only types the returned presenter; the factory's behaviour does
   * not depend on it.
   */
  public static <V extends MenuSettingsContract.View> MenuSettingsPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new MenuSettingsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends MenuSettingsContract.View> MenuSettingsPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new MenuSettingsPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
