/*
 * Implements NetworkComponent without caching anything. Every service getter asks NetworkModule
 * for a Retrofit, passes it to the module's impl method, then wraps the resulting impl through the
 * matching helper method. Whether repeated calls share Retrofit, impl or service objects therefore
 * depends entirely on NetworkModule. The only state is the module, which is set once through
 * Builder or create().
 */
package com.solrinix.ntvspor.di.component;

import com.solrinix.ntvspor.data.network.service.AdvertisementService;
import com.solrinix.ntvspor.data.network.service.EngageyaService;
import com.solrinix.ntvspor.data.network.service.MainService;
import com.solrinix.ntvspor.data.network.service.WeatherService;
import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl;
import com.solrinix.ntvspor.data.network.serviceimpl.EngageyaServiceImpl;
import com.solrinix.ntvspor.data.network.serviceimpl.MainServiceImpl;
import com.solrinix.ntvspor.data.network.serviceimpl.WeatherServiceImpl;
import com.solrinix.ntvspor.di.module.NetworkModule;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvideRetrofitFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesAdvertisementServiceFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesAdvertisementServiceHelperFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesEngageyaServiceFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesEngageyaServiceHelperFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesMainServiceFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesMainServiceHelperFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesWeatherServiceFactory;
import com.solrinix.ntvspor.di.module.NetworkModule_ProvidesWeatherServiceHelperFactory;

import dagger.internal.Preconditions;

public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Sole state of the component; every getter passes it to the static module methods.
   */
  private final NetworkModule networkModule;

  private DaggerNetworkComponent(NetworkModule networkModuleParam) {
    this.networkModule = networkModuleParam;
  }

  /**
   * Shortcut for builder().build() with no module set, which makes build() create a default
   * NetworkModule.
   */
  public static NetworkComponent create() {
    return new Builder().build();
  }

  public static Builder builder() {
    return new Builder();
  }

  private AdvertisementServiceImpl getAdvertisementServiceImpl() {
    // Retrofit is requested inline on each call rather than stored, so the four impl getters share
    // no instance through this class.
    return NetworkModule_ProvidesAdvertisementServiceFactory.providesAdvertisementService(networkModule, NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
  }

  private MainServiceImpl getMainServiceImpl() {
    return NetworkModule_ProvidesMainServiceFactory.providesMainService(networkModule, NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
  }

  private WeatherServiceImpl getWeatherServiceImpl() {
    return NetworkModule_ProvidesWeatherServiceFactory.providesWeatherService(networkModule, NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
  }

  private EngageyaServiceImpl getEngageyaServiceImpl() {
    return NetworkModule_ProvidesEngageyaServiceFactory.providesEngageyaService(networkModule, NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
  }

  @Override
  public AdvertisementService getAdvertisementService() {
    // Works in two steps: the impl from getAdvertisementServiceImpl goes to the module's helper
    // method, whose result is what ActivityComponent and other dependents receive.
    return NetworkModule_ProvidesAdvertisementServiceHelperFactory.providesAdvertisementServiceHelper(networkModule, getAdvertisementServiceImpl());
  }

  @Override
  public MainService getMainService() {
    return NetworkModule_ProvidesMainServiceHelperFactory.providesMainServiceHelper(networkModule, getMainServiceImpl());
  }

  @Override
  public WeatherService getWeatherService() {
    return NetworkModule_ProvidesWeatherServiceHelperFactory.providesWeatherServiceHelper(networkModule, getWeatherServiceImpl());
  }

  @Override
  public EngageyaService getEngageyaService() {
    return NetworkModule_ProvidesEngageyaServiceHelperFactory.providesEngageyaServiceHelper(networkModule, getEngageyaServiceImpl());
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Rejects null immediately with a NullPointerException, so a null argument never reaches
      // build to be silently replaced by a default.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public NetworkComponent build() {
      // Falls back to a new NetworkModule when none was supplied, so build() never fails for a
      // missing module.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerNetworkComponent(networkModule);
    }
  }
}
