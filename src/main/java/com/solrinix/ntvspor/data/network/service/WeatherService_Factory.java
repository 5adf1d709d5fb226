/*
 * Produces WeatherService objects. Each get() fetches a WeatherServiceImpl from the stored
 * provider and passes it to newInstance, which builds a new WeatherService wrapping that impl.
 */
package com.solrinix.ntvspor.data.network.service;

import com.solrinix.ntvspor.data.network.serviceimpl.WeatherServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherService_Factory implements Factory<WeatherService> {
  private final Provider<WeatherServiceImpl> weatherServiceImplProvider;

  public WeatherService_Factory(Provider<WeatherServiceImpl> weatherServiceImplProvider) {
    this.weatherServiceImplProvider = weatherServiceImplProvider;
  }

  @Override
  public WeatherService get() {
    return newInstance(weatherServiceImplProvider.get());
  }

  public static WeatherService_Factory create(
      Provider<WeatherServiceImpl> weatherServiceImplProvider) {
    return new WeatherService_Factory(weatherServiceImplProvider);
  }

  /**
   * Can be called directly with an impl already in hand, skipping the provider entirely.
   */
  public static WeatherService newInstance(WeatherServiceImpl weatherServiceImpl) {
    return new WeatherService(weatherServiceImpl);
  }
}
