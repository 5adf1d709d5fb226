/*
 * Lets a test cut off Retrofit at runtime by flipping down, with no new component needed.
 */
package com.solrinix.ntvspor.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** NetworkModule whose Retrofit points at a closed port while {@code down} is set (GalleryTest). */
public class GalleryNetworkModule extends NetworkModule {

    /**
     * Volatile, so a flip made on the test thread is seen by whichever thread next asks for
     * Retrofit.
     */
    public volatile boolean down;

    @Override
    Retrofit provideRetrofit() {
        if (!down) return super.provideRetrofit();
        // The Retrofit is rebuilt on each call, pointed at loopback port 1 with a fresh default
        // client.
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:1/1/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
