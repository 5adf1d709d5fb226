/*
 * Exposes EngageyaService for a Dagger graph by wrapping the module method that accepts the
 * concrete EngageyaServiceImpl. get() obtains the implementation from its provider, which is
 * itself built from Retrofit, and returns what NetworkModule.providesEngageyaServiceHelper makes
 * of it. create and the static method give a component two ways to reach the same binding.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.service.EngageyaService;
import com.solrinix.ntvspor.data.network.serviceimpl.EngageyaServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEngageyaServiceHelperFactory implements Factory<EngageyaService> {
  private final NetworkModule module;

  /**
   * Source of the concrete service that is handed to the module.
   */
  private final Provider<EngageyaServiceImpl> engageyaServiceImplProvider;

  public NetworkModule_ProvidesEngageyaServiceHelperFactory(NetworkModule module,
      Provider<EngageyaServiceImpl> engageyaServiceImplProvider) {
    this.module = module;
    this.engageyaServiceImplProvider = engageyaServiceImplProvider;
  }

  @Override
  public EngageyaService get() {
    // The factory stays stateless; how many services exist depends on the provider's scope.
    return providesEngageyaServiceHelper(module, engageyaServiceImplProvider.get());
  }

  public static NetworkModule_ProvidesEngageyaServiceHelperFactory create(NetworkModule module,
      Provider<EngageyaServiceImpl> engageyaServiceImplProvider) {
    return new NetworkModule_ProvidesEngageyaServiceHelperFactory(module, engageyaServiceImplProvider);
  }

  public static EngageyaService providesEngageyaServiceHelper(NetworkModule instance,
      EngageyaServiceImpl engageyaServiceImpl) {
    // A null result ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesEngageyaServiceHelper(engageyaServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
