/*
 * Produces NewsPresenter objects for dependency injection from providers of a data manager, a
 * scheduler provider, a CompositeDisposable and a NetworkComponent. The constructor only stores
 * the providers; get() pulls one value from each and hands them to the static newInstance, which
 * invokes the presenter constructor. create is the static entry point a component uses to obtain
 * the factory.
 */
package com.solrinix.ntvspor.ui.news.detail.contentdetail;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewsPresenter_Factory<V extends NewsContract.View> implements Factory<NewsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public NewsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public NewsPresenter<V> get() {
    // A new NewsPresenter is constructed on every call, with the four providers read in the order
    // the constructor expects.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends NewsContract.View> NewsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new NewsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Usable without providers, for example when a caller already holds the four dependencies and
   * wants a presenter directly.
   */
  public static <V extends NewsContract.View> NewsPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new NewsPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
