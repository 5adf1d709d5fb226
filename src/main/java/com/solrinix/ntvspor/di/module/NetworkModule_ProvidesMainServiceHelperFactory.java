/*
 * Binds the MainService interface for a Dagger graph by passing a MainServiceImpl to
 * NetworkModule.providesMainServiceHelper. get() takes the implementation from
 * mainServiceImplProvider, which itself depends on Retrofit through the service factory. Injecting
 * MainService therefore runs the chain from Retrofit to implementation to interface.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.service.MainService;
import com.solrinix.ntvspor.data.network.serviceimpl.MainServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesMainServiceHelperFactory implements Factory<MainService> {
  private final NetworkModule module;

  /**
   * Supplies the implementation that the module narrows to the interface.
   */
  private final Provider<MainServiceImpl> mainServiceImplProvider;

  public NetworkModule_ProvidesMainServiceHelperFactory(NetworkModule module,
      Provider<MainServiceImpl> mainServiceImplProvider) {
    this.module = module;
    this.mainServiceImplProvider = mainServiceImplProvider;
  }

  @Override
  public MainService get() {
    // Resolving the provider triggers the Retrofit lookup behind it as well.
    return providesMainServiceHelper(module, mainServiceImplProvider.get());
  }

  public static NetworkModule_ProvidesMainServiceHelperFactory create(NetworkModule module,
      Provider<MainServiceImpl> mainServiceImplProvider) {
    return new NetworkModule_ProvidesMainServiceHelperFactory(module, mainServiceImplProvider);
  }

  public static MainService providesMainServiceHelper(NetworkModule instance,
      MainServiceImpl mainServiceImpl) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMainServiceHelper(mainServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
