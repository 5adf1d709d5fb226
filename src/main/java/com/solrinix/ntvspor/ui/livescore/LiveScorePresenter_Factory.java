/*
 * Produces LiveScorePresenter objects. create stores four providers in a new factory, get draws
 * one value from each, and newInstance alone calls the presenter constructor. Because the factory
 * keeps the providers and not their values, each get call sees whatever they supply at that time
 * and returns a new presenter.
 */
package com.solrinix.ntvspor.ui.livescore;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is erased at run time. It only ties the declared presenter type to the caller's view type.
 */
public final class LiveScorePresenter_Factory<V extends LiveScoreContract.View> implements Factory<LiveScorePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public LiveScorePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public LiveScorePresenter<V> get() {
    // Arguments are evaluated left to right, so the network component provider is asked last. A
    // failure in an earlier provider means it is never asked at all.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends LiveScoreContract.View> LiveScorePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new LiveScorePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Ignores the providers entirely, so it can build a presenter from values the caller already
   * holds.
   */
  public static <V extends LiveScoreContract.View> LiveScorePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new LiveScorePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
