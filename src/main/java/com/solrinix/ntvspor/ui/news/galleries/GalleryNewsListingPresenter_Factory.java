/*
 * Produces GalleryNewsListingPresenter objects for Dagger. Four providers, for the data manager,
 * scheduler provider, composite disposable and network component, are stored at construction. Each
 * get call takes one value from each of them and passes the four, in that order, to the presenter
 * constructor. create is a static wrapper around the constructor, and newInstance builds a
 * presenter from ready values without consulting any provider.
 */
package com.solrinix.ntvspor.ui.news.galleries;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V fixes the view type of the presenters produced. The stored providers do not depend on it, so
 * the factory works unchanged for any view subtype.
 */
public final class GalleryNewsListingPresenter_Factory<V extends GalleryNewsListingContract.View> implements Factory<GalleryNewsListingPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public GalleryNewsListingPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Each call builds a separate presenter with new. Repeated calls on one factory give different
   * presenter objects, each fed by fresh provider lookups.
   */
  @Override
  public GalleryNewsListingPresenter<V> get() {
    return new GalleryNewsListingPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends GalleryNewsListingContract.View> GalleryNewsListingPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new GalleryNewsListingPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Unlike get, this takes values rather than providers, so no lookups happen. The caller decides
   * whether presenters share a data manager or disposable.
   */
  public static <V extends GalleryNewsListingContract.View> GalleryNewsListingPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new GalleryNewsListingPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
