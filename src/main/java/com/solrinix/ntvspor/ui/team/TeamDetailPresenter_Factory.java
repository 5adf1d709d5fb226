/*
 * Creates TeamDetailPresenter objects for Dagger. Four providers are held from construction, get()
 * draws one value from each and forwards them to newInstance, and newInstance runs the presenter
 * constructor. create only stores the providers, so no dependency is resolved before get() is
 * called.
 */
package com.solrinix.ntvspor.ui.team;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is a compile-time view type only. Because of erasure, the factory behaves the same for every V
 * and never checks it.
 */
public final class TeamDetailPresenter_Factory<V extends TeamDetailContract.View> implements Factory<TeamDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public TeamDetailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Queries all four providers anew on each call, in the order they were passed in, and returns a
   * fresh TeamDetailPresenter. The factory keeps no instance.
   */
  @Override
  public TeamDetailPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends TeamDetailContract.View> TeamDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new TeamDetailPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Accepts the four dependencies directly instead of through providers, so a presenter can be
   * built by hand. Each argument is handed to the constructor as is.
   */
  public static <V extends TeamDetailContract.View> TeamDetailPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new TeamDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
