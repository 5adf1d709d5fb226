package com.solrinix.ntvspor.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * NetworkModule with a base URL and an HTTP client the test can change; each service access builds its Retrofit anew
 * (HomeFeedTest, StartTest).
 */
public class HomeFeedNetworkModule extends NetworkModule {

    public volatile String baseUrl;
    public volatile OkHttpClient client = new OkHttpClient();

    public HomeFeedNetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
