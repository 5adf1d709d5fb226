/*
 * Robolectric start-up tests driven through AppHost. The first test launches from the launcher
 * intent and checks that MainActivity comes up with a known Home headline among its visible texts.
 * The second swaps the application's network component before starting, so that only the logo.json
 * request is answered locally.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrinix.ntvspor.data.network.ServiceURLs;
import com.solrinix.ntvspor.di.component.DaggerNetworkComponent;
import com.solrinix.ntvspor.di.module.HomeFeedNetworkModule;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: from the launcher, through the splash and its logo check, to the Home tab with the stand-in's news. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainActivityWithTheHomeHeadlines() {
        Activity activity = AppHost.start(AppHost.launcherIntent(), 8000);
        assertEquals("MainActivity", activity.getClass().getSimpleName());
        // visibleTexts walks the window's decor view, so the headline must already be on screen
        // when start returns.
        assertTrue(AppHost.visibleTexts(activity.getWindow().getDecorView())
                .contains("Kartal Gücü derbide Liman Sporu'nu 2-1 yendi"));
    }

    @Test
    public void aLogoCheckAnsweredWithoutABodyStillLeavesTheSplash() {
        HomeFeedNetworkModule network = new HomeFeedNetworkModule(ServiceURLs.BaseURL);
        // Requests whose path ends in logo.json never reach the network; they get a made-up 200
        // response whose JSON body is the literal null. Every other request proceeds through the
        // chain unchanged.
        network.client = new OkHttpClient.Builder().addInterceptor(chain -> !chain.request().url().encodedPath().endsWith("logo.json")
                ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "null")).build()).build();
        ((NApplication) AppHost.app()).setNetworkComponent(DaggerNetworkComponent.builder().networkModule(network).build());
        // There is no assertion: the test passes as long as startMain returns without throwing.
        AppHost.startMain();
    }
}
