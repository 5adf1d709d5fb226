/*
 * Declares the network graph built from NetworkModule, exposing four service getters. These four
 * methods are all that ActivityComponent can draw on from this graph when it lists the component
 * as a dependency.
 */
package com.solrinix.ntvspor.di.component;

import com.solrinix.ntvspor.data.network.service.AdvertisementService;
import com.solrinix.ntvspor.data.network.service.EngageyaService;
import com.solrinix.ntvspor.data.network.service.MainService;
import com.solrinix.ntvspor.data.network.service.WeatherService;
import com.solrinix.ntvspor.di.module.NetworkModule;

import dagger.Component;

@Component(modules = {NetworkModule.class})
public interface NetworkComponent {

    MainService getMainService();

    WeatherService getWeatherService();

    AdvertisementService getAdvertisementService();

    EngageyaService getEngageyaService();
}
