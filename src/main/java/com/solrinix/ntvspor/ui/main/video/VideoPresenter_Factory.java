/*
 * Builds VideoPresenter instances for Dagger from four providers: a data manager, a scheduler
 * provider, a CompositeDisposable and a NetworkComponent. The providers are stored at
 * construction, and each get() call pulls one value from each and passes them to newInstance,
 * which calls the presenter constructor. The static create and newInstance methods let a component
 * wire this factory, or build a presenter directly, without going through providers.
 */
package com.solrinix.ntvspor.ui.main.video;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoPresenter_Factory<V extends VideoContract.View> implements Factory<VideoPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public VideoPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public VideoPresenter<V> get() {
    // Providers are read in constructor-argument order on every call; whether the same objects
    // come back each time depends on how they are bound, not on this factory.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends VideoContract.View> VideoPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new VideoPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * V only fixes the static type of the result; the constructor arguments are the same for every
   * V.
   */
  public static <V extends VideoContract.View> VideoPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new VideoPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
