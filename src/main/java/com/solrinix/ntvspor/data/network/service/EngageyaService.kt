/*
 * Loads Engageya response lists, either from a URL the caller passes in or from the
 * implementation's own endpoint. Each call is routed through getRequest, so the callbacks fire on
 * the main thread according to the HTTP status.
 */
package com.solrinix.ntvspor.data.network.service

import com.solrinix.ntvspor.data.network.error.ServiceCallback
import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaResponseModel
import com.solrinix.ntvspor.data.network.serviceimpl.EngageyaServiceImpl

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class EngageyaService @Inject constructor(
    private val engageyaServiceImpl: EngageyaServiceImpl
) : ApiService {

    /**
     * The caller supplies the full engageyaURL, and it is passed unchanged to the implementation.
     */
    fun getEngageyaList(
        engageyaURL: String,
        callback: ServiceCallback<Response<EngageyaResponseModel>>
    ): Disposable {
        return getRequest(callback) {
            engageyaServiceImpl.getEngageyaList(engageyaURL)
        }
    }

    /**
     * This variant takes no URL; the endpoint is decided inside EngageyaServiceImpl.
     */
    fun getEngageyaListNoURL(callback: ServiceCallback<Response<EngageyaResponseModel>>): Disposable {
        return getRequest(callback) {
            engageyaServiceImpl.getEngageyaListNoURL()
        }
    }
}
