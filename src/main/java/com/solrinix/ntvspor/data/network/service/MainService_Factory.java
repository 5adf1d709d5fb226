/*
 * Acts as the Dagger factory for MainService. get() takes a MainServiceImpl from the provider and
 * hands it to newInstance, which constructs a new MainService around it.
 */
package com.solrinix.ntvspor.data.network.service;

import com.solrinix.ntvspor.data.network.serviceimpl.MainServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainService_Factory implements Factory<MainService> {
  /**
   * Held for the factory's lifetime and queried once per get() call, so whether impls are shared
   * across calls depends on this provider.
   */
  private final Provider<MainServiceImpl> mainServiceImplProvider;

  public MainService_Factory(Provider<MainServiceImpl> mainServiceImplProvider) {
    this.mainServiceImplProvider = mainServiceImplProvider;
  }

  @Override
  public MainService get() {
    return newInstance(mainServiceImplProvider.get());
  }

  public static MainService_Factory create(Provider<MainServiceImpl> mainServiceImplProvider) {
    return new MainService_Factory(mainServiceImplProvider);
  }

  public static MainService newInstance(MainServiceImpl mainServiceImpl) {
    return new MainService(mainServiceImpl);
  }
}
