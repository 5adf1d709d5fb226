/*
 * Creates WebPresenter objects for any view type V that extends WebContract.View. The four
 * providers are stored at construction and read only inside get(), one call each per presenter, in
 * the same order as the presenter constructor's parameters. create returns a factory bound to the
 * given providers. newInstance builds a presenter straight from already-resolved values without
 * touching any provider.
 */
package com.solrinix.ntvspor.ui.main.menu.settings.policies;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebPresenter_Factory<V extends WebContract.View> implements Factory<WebPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public WebPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public WebPresenter<V> get() {
    // Providers are read left to right, so if one throws, the ones after it are not asked and no
    // presenter is built.
    return new WebPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends WebContract.View> WebPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new WebPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Takes the values in the same order as get() passes them, so both paths build presenters the
   * same way.
   */
  public static <V extends WebContract.View> WebPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      NetworkComponent networkComponent) {
    return new WebPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
