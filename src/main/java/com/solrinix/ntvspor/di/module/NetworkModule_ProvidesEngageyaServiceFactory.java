/*
 * Creates the EngageyaServiceImpl from a Retrofit instance for a Dagger graph. get() reads
 * Retrofit from retrofitProvider and forwards it to NetworkModule.providesEngageyaService. Its
 * output feeds the helper factory that exposes the EngageyaService interface.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.serviceimpl.EngageyaServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesEngageyaServiceFactory implements Factory<EngageyaServiceImpl> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesEngageyaServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EngageyaServiceImpl get() {
    // Each call resolves Retrofit again and runs the module method again.
    return providesEngageyaService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesEngageyaServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesEngageyaServiceFactory(module, retrofitProvider);
  }

  public static EngageyaServiceImpl providesEngageyaService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesEngageyaService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
