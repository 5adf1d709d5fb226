/*
 * Application subclass that starts app-wide services when the process starts and holds objects
 * shared by the rest of the app. onCreate first starts a background lookup of the advertising ID.
 * It then initialises the JalvoTo library and asks Firebase Messaging for a push token, which
 * reaches JalvoTo later in a callback. Next it stores itself in two static fields, builds the two
 * Dagger components, injects its own DataManager and initialises Taboola. The advertising fields
 * are filled in on the main thread only after the lookup finishes, and analytics trackers are
 * created on first request and then cached.
 */
package com.solrinix.ntvspor;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.ApplicationComponent;
import com.solrinix.ntvspor.di.component.DaggerApplicationComponent;
import com.solrinix.ntvspor.di.component.DaggerNetworkComponent;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.di.module.ApplicationModule;
import com.solrinix.ntvspor.di.module.NetworkModule;
import com.solrinix.ntvspor.ui.news.listing.PublisherInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalvoto.jalvoto_android.JalvoTo;
import com.jalvoto.jalvoto_android.model.RDNotificationPriority;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.Taboola;

import java.util.HashMap;

import javax.inject.Inject;

public class NApplication extends Application {
    public static boolean isComingFromGalleryDetail;
    public static boolean isShowInterstitialDisable;
    public static boolean isComingFromPrestitialAd = false;
    /**
     * Both fields are set to this in onCreate; instance alone falls back to a bare Application
     * when it is read before that.
     */
    private static Application instance;
    private static NApplication sInstance;
    @Inject
    DataManager mDataManager;
    /**
     * One Tracker per TrackerName key, filled lazily by getTracker and guarded by that method's
     * lock.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    /**
     * Written by collectAdInfo's onPostExecute; it stays null until the lookup succeeds, and for
     * good if Play Services cannot answer.
     */
    public String AdvertisementId;
    public boolean isAdvertisementTrackingLimited;
    public enum TrackerName {
        NTVANDROID_TRACKER,
    }
    /**
     * Once onCreate has run this is the running application; an earlier call creates and keeps a
     * plain Application with no base context, which onCreate later overwrites.
     */
    public static Application getInstance() {
        if (instance == null) {
            instance = new Application();
        }
        return instance;
    }

    /**
     * Returns null until onCreate has assigned sInstance.
     */
    public static NApplication getApplication()
    {
        return sInstance;
    }

    private ApplicationComponent mApplicationComponent;
    private NetworkComponent mNetworkComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both calls only start asynchronous work and return at once; their callbacks use this
        // object directly rather than the static fields set below.
        collectAdInfo();
        initJalvoTo();

        instance = this;
        sInstance = this;

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mNetworkComponent = DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build();

        // Fills the @Inject field mDataManager through the application component, so it has to
        // come after the component is built.
        mApplicationComponent.inject(NApplication.this);

        // Taboola is set up with the publisher name and API key read from PublisherInfo.
        Taboola.init(new TBLPublisherInfo(PublisherInfo.INSTANCE.getPUBLISHER())
                .setApiKey(PublisherInfo.INSTANCE.getAPI_KEY()));

    }

    private void initJalvoTo(){
        JalvoTo.init(this, "ntvspor", "ntvspor", "ntvspor");
        getFirebaseToken();
    }
    /**
     * The listener runs when the token request completes: on failure it logs and returns without
     * enabling push, and on success it passes the token to JalvoTo.
     */
    private void getFirebaseToken(){

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()){
                    Log.e("Firebase Token : ", "Getting the token failed!!!");
                    return;
                }

                String firebaseToken = task.getResult();
                // Turns on JalvoTo push notifications with the new token, the same drawable for
                // both icon slots and the colour #1b773e.
                JalvoTo.setIsPushNotificationEnabled(getApplicationContext(),true,
                        "ntvspor_android", "",
                        firebaseToken, R.drawable.not_icon_ntvspor, R.drawable.not_icon_ntvspor,
                        false, 0, 0,
                        "", "","#1b773e", RDNotificationPriority.NORMAL);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, before onCreate or any class from a secondary dex file
        // is loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * getAdvertisingIdInfo blocks and may not be called on the main thread, so it runs in
     * doInBackground, and the result is stored in onPostExecute back on the main thread.
     */
    public void collectAdInfo() {
        AsyncTask<Void, Void, AdvertisingIdClient.Info> task = new AsyncTask<Void, Void, AdvertisingIdClient.Info>() {
            @Override
            protected AdvertisingIdClient.Info doInBackground(Void... params) {
                // Stays null when any exception is thrown, and onPostExecute then leaves both
                // advertising fields unchanged.
                AdvertisingIdClient.Info info = null;
                try {
                   info = AdvertisingIdClient.getAdvertisingIdInfo(NApplication.this);

                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return info;
            }

            @Override
            protected void onPostExecute(AdvertisingIdClient.Info info) {
                if (info != null) {
                    try {
                        NApplication.this.AdvertisementId = info.getId();
                        NApplication.this.isAdvertisementTrackingLimited = info.isLimitAdTrackingEnabled();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        task.execute();
    }

    /**
     * Synchronized so that callers racing on a missing key still end up with one cached Tracker
     * for it. The first call for a key sets the analytics logger level to 3, builds the tracker
     * from the ntv_android_tracker XML config and stores it. Later calls return the cached
     * tracker.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {

        if (!mTrackers.containsKey(trackerId)) {


            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger()
                    .setLogLevel(3);

            Tracker t;

            if (trackerId == TrackerName.NTVANDROID_TRACKER) {
                t = analytics.newTracker(R.xml.ntv_android_tracker);
            } else {
                t = analytics.newTracker(R.xml.ntv_android_tracker);
            }
            // Automatic activity reporting is off and advertising ID collection is on for every
            // tracker made here.
            t.enableAutoActivityTracking(false);
            t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Replaces the component later returned by getComponent; objects that were already injected
     * keep what they got.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

    public NetworkComponent getNetworkComponent() {
        return mNetworkComponent;
    }
    /**
     * Replaces the component later returned by getNetworkComponent; earlier callers keep the one
     * they read.
     */
    public void setNetworkComponent(NetworkComponent networkComponent) {
        mNetworkComponent = networkComponent;
    }
}
