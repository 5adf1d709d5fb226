/*
 * Supplies the service object for Dagger. Each get() asks the stored provider for the matching
 * impl, and newInstance wraps that impl in a newly constructed service.
 */
package com.solrinix.ntvspor.data.network.service;

import com.solrinix.ntvspor.data.network.serviceimpl.EngageyaServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngageyaService_Factory implements Factory<EngageyaService> {
  private final Provider<EngageyaServiceImpl> engageyaServiceImplProvider;

  public EngageyaService_Factory(Provider<EngageyaServiceImpl> engageyaServiceImplProvider) {
    this.engageyaServiceImplProvider = engageyaServiceImplProvider;
  }

  @Override
  public EngageyaService get() {
    return newInstance(engageyaServiceImplProvider.get());
  }

  /**
   * Both create and the public constructor only store the provider. No impl is requested until
   * get() runs, so building the factory has no side effects beyond that assignment.
   */
  public static EngageyaService_Factory create(
      Provider<EngageyaServiceImpl> engageyaServiceImplProvider) {
    return new EngageyaService_Factory(engageyaServiceImplProvider);
  }

  public static EngageyaService newInstance(EngageyaServiceImpl engageyaServiceImpl) {
    return new EngageyaService(engageyaServiceImpl);
  }
}
