/*
 * Builds WeatherServiceImpl from a Retrofit instance for a Dagger graph. get() fetches Retrofit
 * from retrofitProvider and calls NetworkModule.providesWeatherService with it. The resulting
 * implementation is what the helper factory converts into the WeatherService interface.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.serviceimpl.WeatherServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesWeatherServiceFactory implements Factory<WeatherServiceImpl> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesWeatherServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherServiceImpl get() {
    // Both the Retrofit lookup and the module call repeat on every get().
    return providesWeatherService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesWeatherServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesWeatherServiceFactory(module, retrofitProvider);
  }

  public static WeatherServiceImpl providesWeatherService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesWeatherService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
