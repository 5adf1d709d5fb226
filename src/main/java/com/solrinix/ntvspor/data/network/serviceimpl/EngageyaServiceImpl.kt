/*
 * Retrofit interface that fetches recommendation lists from one absolute endpoint. Its two
 * requests differ only in whether a url query parameter is sent.
 */
package com.solrinix.ntvspor.data.network.serviceimpl

import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaResponseModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EngageyaServiceImpl {

    /**
     * An absolute URL overrides the base URL, and Retrofit appends the url query value after the
     * fixed query string.
     */
    @GET("https://premium.engageya.com/rec-api/getrecs.json?pubid=PUBLISHER_ID&webid=WEB_ID&wid=WIDGET_ID")
    fun getEngageyaList(@Query("url") url: String): Observable<Response<EngageyaResponseModel>>

    @GET("https://premium.engageya.com/rec-api/getrecs.json?pubid=PUBLISHER_ID&webid=WEB_ID&wid=WIDGET_ID")
    fun getEngageyaListNoURL(): Observable<Response<EngageyaResponseModel>>

}
