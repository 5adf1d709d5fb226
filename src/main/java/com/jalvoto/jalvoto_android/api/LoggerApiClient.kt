/*
 * Lazily builds and caches one process-wide Retrofit client for the logging host, with Gson
 * conversion and full-body HTTP logging; below API 21 each call logs an error and returns null
 * instead.
 */
package com.jalvoto.jalvoto_android.api

import android.os.Build
import android.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LoggerApiClient {
    private var retrofit: Retrofit? = null
    /**
     * The connect timeout only takes effect on the call that builds the client; later calls return
     * the cached instance whatever value they pass.
     */
    fun getClient(connectTimeOutInSec: Int): Retrofit? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.e("JalvoTo", "JalvoTo SDK requires min API level 21!")
            return null
        }
        if (retrofit == null) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(connectTimeOutInSec.toLong(), TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            synchronized(LoggerApiClient::class.java) {
                // Checked again under the lock so two threads that both saw null build only one
                // client.
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl("https://lgr.visilabs.net/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient.build())
                        .build()
                }
            }
        }
        return retrofit
    }
}
