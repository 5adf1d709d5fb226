/*
 * Declares app-wide bindings for a Dagger graph: the Application as a plain Application and as an
 * @ApplicationContext Context, a preference name string under @PreferenceInfo, and singleton
 * DataManager and PreferencesHelper bound to their App-prefixed implementations. It also holds
 * mutable static fields that code reads and writes through the class itself, outside the graph.
 */
package com.solrinix.ntvspor.di.module;

import android.app.Application;
import android.content.Context;

import com.solrinix.ntvspor.data.AppDataManager;
import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.data.local.AppPreferencesHelper;
import com.solrinix.ntvspor.data.local.PreferencesHelper;
import com.solrinix.ntvspor.di.scope.ApplicationContext;
import com.solrinix.ntvspor.di.scope.PreferenceInfo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Set once in the constructor; both context providers return this same object.
     */
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    /**
     * These fields are static, so one value is shared across the process no matter how many module
     * instances exist; each keeps its initial value until some code assigns it.
     */
    public static int firstLoadAdCount = 1;
    public static boolean isEngageyaPage = false;

    /**
     * Starts as null, unlike the category name beside it, which has a default.
     */
    public static String newsCategoryId;
    public static String newsCategoryName = "ANASAYFA";
    public static boolean isFirstAdLoadAction = false;
    public static boolean fromNotification = false;
    public static boolean openedSportCategoryOnce = false;
    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        // Any injection point asking for a @PreferenceInfo String receives this constant.
        return "project_base_pref";
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }
}
