/*
 * Lazily builds one shared Retrofit client for the push subscription host, with Gson conversion
 * and logging of request and response lines only; below API 21 every call logs an error and
 * returns null, so callers must handle null.
 */
package com.jalvoto.jalvoto_android.api

import android.os.Build
import android.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SubscriptionApiClient {
    private var retrofit: Retrofit? = null
    /**
     * Only the call that creates the client applies connectTimeOutInSec; afterwards the cached
     * instance is returned unchanged, with reads timing out after 30 seconds.
     */
    fun getClient(connectTimeOutInSec: Int): Retrofit? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.e("JalvoTo", "JalvoTo SDK requires min API level 21!")
            return null
        }
        if (retrofit == null) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BASIC level logs the request and response lines only: the bodies carry push tokens and
            // user identifiers.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(connectTimeOutInSec.toLong(), TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            synchronized(SubscriptionApiClient::class.java) {
                // Rechecked under the class lock so concurrent first calls yield one instance.
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl("https://pushs.euromsg.com/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient.build())
                        .build()
                }
            }
        }
        return retrofit
    }
}
