/*
 * Creates VideoNewsPresenter instances for Dagger. It holds providers for the data manager,
 * scheduler provider, composite disposable and network component. get draws one value from each
 * provider and calls the presenter constructor with them in that order. create only wraps the
 * providers in a new factory. newInstance bypasses them for callers that already hold the four
 * values.
 */
package com.solrinix.ntvspor.ui.news.detail.videodetail;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The factory is generic in the view type V but stores no V-specific state. One set of providers
 * can build presenters for any view subtype.
 */
public final class VideoNewsPresenter_Factory<V extends VideoNewsContract.View> implements Factory<VideoNewsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public VideoNewsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * A new presenter is constructed on every call. If the composite disposable provider hands back
   * a fresh object each time, each presenter gets its own. If it hands back a shared one, the
   * presenters share it.
   */
  @Override
  public VideoNewsPresenter<V> get() {
    return new VideoNewsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends VideoNewsContract.View> VideoNewsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new VideoNewsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order get uses. Swapping them here
   * would need the same change in get.
   */
  public static <V extends VideoNewsContract.View> VideoNewsPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new VideoNewsPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
