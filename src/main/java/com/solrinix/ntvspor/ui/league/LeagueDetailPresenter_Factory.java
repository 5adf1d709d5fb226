/*
 * Creates LeagueDetailPresenter objects from four stored providers. get draws one value from each
 * provider and forwards them to newInstance, which calls the presenter constructor with the same
 * four arguments in the same order. create is the static entry point that builds the factory
 * itself. Nothing is kept between calls, so two get calls give two presenters, each with whatever
 * the providers return at that moment.
 */
package com.solrinix.ntvspor.ui.league;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The bound on V is checked only at compile time. At run time one factory instance serves any
 * declared view type.
 */
public final class LeagueDetailPresenter_Factory<V extends LeagueDetailContract.View> implements Factory<LeagueDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public LeagueDetailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public LeagueDetailPresenter<V> get() {
    // The four get calls run left to right, data manager first. If one of them throws, the
    // presenter constructor is never reached.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends LeagueDetailContract.View> LeagueDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new LeagueDetailPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends LeagueDetailContract.View> LeagueDetailPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new LeagueDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
