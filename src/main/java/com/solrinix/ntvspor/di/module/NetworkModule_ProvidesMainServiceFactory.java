/*
 * Produces MainServiceImpl from Retrofit for a Dagger graph. get() pulls Retrofit from
 * retrofitProvider and hands it to NetworkModule.providesMainService, null-checking the result.
 * The implementation then feeds the helper factory that binds the MainService interface.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.serviceimpl.MainServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMainServiceFactory implements Factory<MainServiceImpl> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesMainServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainServiceImpl get() {
    // Retrofit is looked up on every call; nothing is cached here.
    return providesMainService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMainServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMainServiceFactory(module, retrofitProvider);
  }

  public static MainServiceImpl providesMainService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providesMainService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
