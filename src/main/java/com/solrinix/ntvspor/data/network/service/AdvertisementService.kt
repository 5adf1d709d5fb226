/*
 * Fetches the advertisement frequency setting over the network. The shared ApiService plumbing
 * runs the request on the io scheduler and delivers the result to the callback on the Android main
 * thread.
 */
package com.solrinix.ntvspor.data.network.service

import com.solrinix.ntvspor.data.network.error.ServiceCallback
import com.solrinix.ntvspor.data.network.model.response.AdvertisementFrequencyItem
import com.solrinix.ntvspor.data.network.serviceimpl.AdvertisementServiceImpl

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class AdvertisementService @Inject constructor(
    private val advertisementServiceImpl: AdvertisementServiceImpl
) : ApiService {

    /**
     * Only an HTTP 200 reaches onSuccess; a 401 calls unAuthorize, and any other code or thrown
     * error calls onError. Disposing the returned handle drops the pending callback.
     */
    fun getAdvertisementFrequency(callback: ServiceCallback<Response<AdvertisementFrequencyItem>>): Disposable {
        return getRequest(callback) {
            advertisementServiceImpl.getAdvertisementFrequency()
        }
    }
}
