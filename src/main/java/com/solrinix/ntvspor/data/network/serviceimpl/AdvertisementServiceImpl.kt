/*
 * Retrofit interface with a single GET request that returns the advertisement frequency setting as
 * an AdvertisementFrequencyItem.
 */
package com.solrinix.ntvspor.data.network.serviceimpl

import com.solrinix.ntvspor.data.network.model.response.AdvertisementFrequencyItem

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET

interface AdvertisementServiceImpl {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/AdvertisementFrequency.txt")
    fun getAdvertisementFrequency(): Observable<Response<AdvertisementFrequencyItem>>

}
