package com.solrinix.ntvspor.data.network.service;

import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps an AdvertisementServiceImpl in an AdvertisementService. Nothing is cached here, so each
 * get() returns a new service.
 */
public final class AdvertisementService_Factory implements Factory<AdvertisementService> {
  private final Provider<AdvertisementServiceImpl> mainServiceImplProvider;

  public AdvertisementService_Factory(Provider<AdvertisementServiceImpl> mainServiceImplProvider) {
    this.mainServiceImplProvider = mainServiceImplProvider;
  }

  @Override
  public AdvertisementService get() {
    // The impl is requested from the provider on every call, so any sharing depends only on that
    // provider.
    return newInstance(mainServiceImplProvider.get());
  }

  public static AdvertisementService_Factory create(
      Provider<AdvertisementServiceImpl> mainServiceImplProvider) {
    return new AdvertisementService_Factory(mainServiceImplProvider);
  }

  public static AdvertisementService newInstance(AdvertisementServiceImpl mainServiceImpl) {
    return new AdvertisementService(mainServiceImpl);
  }
}
