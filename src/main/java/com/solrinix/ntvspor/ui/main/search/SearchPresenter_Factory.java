/*
 * Constructs SearchPresenter objects for a view type V extending SearchContract.View from four
 * dependencies. The providers are stored unchanged at construction. get() asks each of them once,
 * in the order of the presenter constructor's parameters, and builds the presenter. create is the
 * static way to obtain a factory from providers, and newInstance builds a presenter from four
 * given values without any provider.
 */
package com.solrinix.ntvspor.ui.main.search;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchPresenter_Factory<V extends SearchContract.View> implements Factory<SearchPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public SearchPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public SearchPresenter<V> get() {
    // Creates a presenter on each call. The factory holds only providers, so it can be reused for
    // any number of presenters.
    return new SearchPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends SearchContract.View> SearchPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new SearchPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends SearchContract.View> SearchPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    // Mirrors get() with plain arguments, so any check or change to construction has to be made in
    // both places to keep them alike.
    return new SearchPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
