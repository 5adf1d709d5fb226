/*
 * Wires the network layer in two layers. One Retrofit yields a dynamic proxy for each Impl
 * interface, and each proxy is wrapped in a service class that is handed out under the wrapper
 * type. Because every provider runs anew per injection, each request for a wrapper walks the whole
 * chain, building a new Retrofit, OkHttpClient and proxy.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.network.ServiceURLs;
import com.solrinix.ntvspor.data.network.service.AdvertisementService;
import com.solrinix.ntvspor.data.network.service.EngageyaService;
import com.solrinix.ntvspor.data.network.service.MainService;
import com.solrinix.ntvspor.data.network.service.WeatherService;
import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl;
import com.solrinix.ntvspor.data.network.serviceimpl.EngageyaServiceImpl;
import com.solrinix.ntvspor.data.network.serviceimpl.MainServiceImpl;
import com.solrinix.ntvspor.data.network.serviceimpl.WeatherServiceImpl;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the backend's base URL, with Gson for the bodies and RxJava 2 for the calls, and the
 * services built on it. Nothing is scoped.
 */
@dagger.Module
public class NetworkModule {

    @Provides
    Retrofit provideRetrofit() {
        // RxJava2CallAdapterFactory.create() makes synchronous observables, so a call runs on
        // whichever thread subscribes. Retrofit rejects a base URL whose path does not end in a
        // slash.
        return new Retrofit.Builder()
                .baseUrl(ServiceURLs.BaseURL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * retrofit.create returns a proxy, so each Impl type here must be an interface whose annotated
     * methods describe the endpoints.
     */
    @Provides
    MainServiceImpl providesMainService(Retrofit retrofit) {
        return retrofit.create(MainServiceImpl.class);
    }

    @Provides
    MainService providesMainServiceHelper(MainServiceImpl mainServiceImpl) {
        return new MainService(mainServiceImpl);
    }

    @Provides
    WeatherServiceImpl providesWeatherService(Retrofit retrofit) {
        return retrofit.create(WeatherServiceImpl.class);
    }

    @Provides
    WeatherService providesWeatherServiceHelper(WeatherServiceImpl weatherServiceImpl) {
        return new WeatherService(weatherServiceImpl);
    }

    @Provides
    AdvertisementServiceImpl providesAdvertisementService(Retrofit retrofit) {
        return retrofit.create(AdvertisementServiceImpl.class);
    }

    @Provides
    AdvertisementService providesAdvertisementServiceHelper(AdvertisementServiceImpl advertisementServiceImpl) {
        return new AdvertisementService(advertisementServiceImpl);
    }

    @Provides
    EngageyaServiceImpl providesEngageyaService(Retrofit retrofit) {
        return retrofit.create(EngageyaServiceImpl.class);
    }

    @Provides
    EngageyaService providesEngageyaServiceHelper(EngageyaServiceImpl engageyaServiceImpl) {
        return new EngageyaService(engageyaServiceImpl);
    }
}
