/*
 * Exposes the WeatherService interface for a Dagger graph from a WeatherServiceImpl. get() takes
 * the implementation from weatherServiceImplProvider, which is built from Retrofit by the service
 * factory, and passes it through NetworkModule.providesWeatherServiceHelper. create and the static
 * method let a component build this factory or call the module directly.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.service.WeatherService;
import com.solrinix.ntvspor.data.network.serviceimpl.WeatherServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesWeatherServiceHelperFactory implements Factory<WeatherService> {
  private final NetworkModule module;

  /**
   * The concrete service that the module turns into the interface type.
   */
  private final Provider<WeatherServiceImpl> weatherServiceImplProvider;

  public NetworkModule_ProvidesWeatherServiceHelperFactory(NetworkModule module,
      Provider<WeatherServiceImpl> weatherServiceImplProvider) {
    this.module = module;
    this.weatherServiceImplProvider = weatherServiceImplProvider;
  }

  @Override
  public WeatherService get() {
    // This factory holds no state; each call goes back to the provider and the module.
    return providesWeatherServiceHelper(module, weatherServiceImplProvider.get());
  }

  public static NetworkModule_ProvidesWeatherServiceHelperFactory create(NetworkModule module,
      Provider<WeatherServiceImpl> weatherServiceImplProvider) {
    return new NetworkModule_ProvidesWeatherServiceHelperFactory(module, weatherServiceImplProvider);
  }

  public static WeatherService providesWeatherServiceHelper(NetworkModule instance,
      WeatherServiceImpl weatherServiceImpl) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.providesWeatherServiceHelper(weatherServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
