/*
 * Lazily builds one shared Retrofit client whose base URL is Constants.ACTION_ENDPOINT, with Gson
 * conversion and BODY-level logging of full requests and responses; below API 21 every call logs
 * an error and returns null.
 */
package com.jalvoto.jalvoto_android.api

import android.os.Build
import android.util.Log

import com.jalvoto.jalvoto_android.constants.Constants

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SApiClient {
    private var retrofit: Retrofit? = null
    /**
     * connectTimeOutInSec matters only on the call that creates the client; the read timeout is
     * fixed at 30 seconds.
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
            // The outer null check skips locking once the client exists; the inner one, under the
            // class lock, stops a second build when first callers race.
            synchronized(SApiClient::class.java) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(Constants.ACTION_ENDPOINT)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient.build())
                        .build()
                }
            }
        }
        return retrofit
    }
}
