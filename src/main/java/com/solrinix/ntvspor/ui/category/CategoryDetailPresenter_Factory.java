/*
 * Produces CategoryDetailPresenter objects. The constructor keeps four providers, and get asks
 * each of them for one value and forwards the values to the static newInstance. newInstance is the
 * one place that invokes the presenter constructor, so a change to that constructor's parameters
 * has to be mirrored in newInstance, get, create and this class's constructor. No instance is
 * kept, so every get call yields a separate presenter.
 */
package com.solrinix.ntvspor.ui.category;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is erased at run time, so it only fixes the types in callers' declarations. The presenter
 * class that gets built is the same for every V.
 */
public final class CategoryDetailPresenter_Factory<V extends CategoryDetailContract.View> implements Factory<CategoryDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public CategoryDetailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public CategoryDetailPresenter<V> get() {
    // Arguments are evaluated left to right, so the providers are queried in the order the fields
    // are declared. If one of them throws, no presenter is built.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends CategoryDetailContract.View> CategoryDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new CategoryDetailPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends CategoryDetailContract.View> CategoryDetailPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new CategoryDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
