package com.solrinix.ntvspor.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** NetworkModule with a base URL the test can change; each service access builds its Retrofit anew (HomeFeedTest). */
public class HomeFeedNetworkModule extends NetworkModule {

    public volatile String baseUrl;

    public HomeFeedNetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
