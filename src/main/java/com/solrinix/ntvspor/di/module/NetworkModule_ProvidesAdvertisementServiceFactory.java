/*
 * Builds the concrete advertisement service from a Retrofit instance for a Dagger graph. get()
 * pulls Retrofit from retrofitProvider and calls NetworkModule.providesAdvertisementService with
 * it. The resulting AdvertisementServiceImpl is the input that the matching helper factory turns
 * into the AdvertisementService interface.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAdvertisementServiceFactory implements Factory<AdvertisementServiceImpl> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAdvertisementServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvertisementServiceImpl get() {
    // Retrofit is resolved on every call; this factory caches nothing.
    return providesAdvertisementService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAdvertisementServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAdvertisementServiceFactory(module, retrofitProvider);
  }

  public static AdvertisementServiceImpl providesAdvertisementService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesAdvertisementService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
