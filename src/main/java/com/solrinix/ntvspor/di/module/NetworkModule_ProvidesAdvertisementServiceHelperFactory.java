/*
 * Turns the concrete AdvertisementServiceImpl into the AdvertisementService interface for a Dagger
 * graph. get() takes an implementation from advertisementServiceImplProvider, which in turn
 * depends on Retrofit through the service factory, and passes it to
 * NetworkModule.providesAdvertisementServiceHelper. Code that injects the interface therefore goes
 * through this chain from Retrofit to implementation to interface.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.service.AdvertisementService;
import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAdvertisementServiceHelperFactory implements Factory<AdvertisementService> {
  private final NetworkModule module;

  /**
   * Supplies the implementation that the module narrows to the interface type.
   */
  private final Provider<AdvertisementServiceImpl> advertisementServiceImplProvider;

  public NetworkModule_ProvidesAdvertisementServiceHelperFactory(NetworkModule module,
      Provider<AdvertisementServiceImpl> advertisementServiceImplProvider) {
    this.module = module;
    this.advertisementServiceImplProvider = advertisementServiceImplProvider;
  }

  @Override
  public AdvertisementService get() {
    // Asking the provider here runs the whole chain behind it, including the Retrofit lookup.
    return providesAdvertisementServiceHelper(module, advertisementServiceImplProvider.get());
  }

  public static NetworkModule_ProvidesAdvertisementServiceHelperFactory create(NetworkModule module,
      Provider<AdvertisementServiceImpl> advertisementServiceImplProvider) {
    return new NetworkModule_ProvidesAdvertisementServiceHelperFactory(module, advertisementServiceImplProvider);
  }

  public static AdvertisementService providesAdvertisementServiceHelper(NetworkModule instance,
      AdvertisementServiceImpl advertisementServiceImpl) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesAdvertisementServiceHelper(advertisementServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
