/*
 * Produces TagDetailPresenter instances for Dagger. The four providers given at construction are
 * queried by get(), which forwards their values to newInstance, and newInstance calls the
 * presenter constructor. create wraps the providers without resolving them, so lookup happens only
 * on get().
 */
package com.solrinix.ntvspor.ui.tag;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The view type V is only a compile-time parameter. Erasure makes the factory act identically for
 * every V, with no runtime check.
 */
public final class TagDetailPresenter_Factory<V extends TagDetailContract.View> implements Factory<TagDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public TagDetailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Every call resolves all four providers again, in constructor-argument order, and builds a new
   * TagDetailPresenter. Nothing is cached in the factory.
   */
  @Override
  public TagDetailPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends TagDetailContract.View> TagDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new TagDetailPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Takes the four dependencies directly rather than from providers, so callers can build a
   * presenter by hand. The arguments reach the constructor as given.
   */
  public static <V extends TagDetailContract.View> TagDetailPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new TagDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
