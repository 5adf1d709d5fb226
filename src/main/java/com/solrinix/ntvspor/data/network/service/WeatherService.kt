/*
 * Provides one injected WeatherService that holds a WeatherServiceImpl and declares no request
 * methods.
 */
package com.solrinix.ntvspor.data.network.service

import com.solrinix.ntvspor.data.network.serviceimpl.WeatherServiceImpl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeatherService @Inject constructor(
    private val weatherServiceImpl: WeatherServiceImpl
) : ApiService {

}
