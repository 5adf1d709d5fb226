/*
 * Builds AdvertisementService objects for Dagger. Each get() pulls an AdvertisementServiceImpl
 * from the held provider and passes it to newInstance, which wraps it in a new
 * AdvertisementService, so every get() call yields a fresh wrapper.
 */
package com.solrinix.ntvspor.data.network.service;

import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementService_Factory implements Factory<AdvertisementService> {
  private final Provider<AdvertisementServiceImpl> advertisementServiceImplProvider;

  public AdvertisementService_Factory(Provider<AdvertisementServiceImpl> advertisementServiceImplProvider) {
    this.advertisementServiceImplProvider = advertisementServiceImplProvider;
  }

  @Override
  public AdvertisementService get() {
    return newInstance(advertisementServiceImplProvider.get());
  }

  public static AdvertisementService_Factory create(
      Provider<AdvertisementServiceImpl> advertisementServiceImplProvider) {
    return new AdvertisementService_Factory(advertisementServiceImplProvider);
  }

  /**
   * Static, so code that already holds an impl can build the service without going through a
   * provider.
   */
  public static AdvertisementService newInstance(AdvertisementServiceImpl advertisementServiceImpl) {
    return new AdvertisementService(advertisementServiceImpl);
  }
}
