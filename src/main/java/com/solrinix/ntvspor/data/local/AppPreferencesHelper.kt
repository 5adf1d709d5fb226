/*
 * Persists user and app settings in one private SharedPreferences file whose name is injected,
 * with one constant key per setting. Each getter reads its key and falls back to a built-in
 * default when the key was never written, so a fresh install still yields usable values. Each
 * setter writes one key and applies the change asynchronously. The class holds no other state, so
 * every read goes back to the preferences.
 */
package com.solrinix.ntvspor.data.local

import android.content.Context
import android.content.SharedPreferences
import com.solrinix.ntvspor.di.scope.ApplicationContext
import com.solrinix.ntvspor.di.scope.PreferenceInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so all callers share one preferences handle and see each other's writes at once.
 */
@Singleton
class AppPreferencesHelper @Inject constructor(@ApplicationContext context: Context,
                                               @PreferenceInfo prefFileName: String) : PreferencesHelper {

    /**
     * These strings are the names stored on disk. Renaming one makes previously saved values
     * unreachable, and its getter then falls back to the default.
     */
    companion object {
        private val PREF_KEY_TRAFFIC_CITY = "PREF_KEY_TRAFFIC_CITY"
        private val PREF_KEY_WEATHER_CITY = "PREF_KEY_WEATHER_CITY"
        private val PREF_KEY_RAMADAN_CITY = "PREF_KEY_RAMADAN_CITY"

        private val PREF_KEY_NOTIFICATION_ACTIVE = "PREF_KEY_NOTIFICATION_ACTIVE"
        private val PREF_KEY_NEWS_FONT_SIZE = "PREF_KEY_NEWS_FONT_SIZE"
        private val PREF_KEY_CURRENT_LIVE_URL = "PREF_KEY_CURRENT_LIVE_URL"

        private val PREF_KEY_CURRENT_WEEK = "PREF_KEY_CURRENT_WEEK"
        private val PREF_KEY_DEF_LEAGUE_TOTAL_WEEK = "PREF_KEY_DEF_LEAGUE_TOTAL_WEEK"
        private val PREF_KEY_APP_LOGO_AND = "PREF_KEY_APP_LOGO_AND"
        private val PREF_KEY_APP_DOWNLOAD_URL_AND = "PREF_KEY_APP_DOWNLOAD_URL_AND"
        private val PREF_KEY_APP_LOGO_IOS = "PREF_KEY_APP_LOGO_IOS"
        private val PREF_KEY_APP_DOWNLOAD_URL_IOS = "PREF_KEY_APP_DOWNLOAD_URL_IOS"

        private val PREF_KEY_DEF_SPORT_NAME = "PREF_KEY_DEF_SPORT_NAME"
        private val PREF_KEY_DEF_SPORT_ID = "PREF_KEY_DEF_SPORT_ID"
        private val PREF_KEY_DEF_TOURNAMENT_NAME = "PREF_KEY_DEF_TOURNAMENT_NAME"
        private val PREF_KEY_DEF_TOURNAMENT_ID = "PREF_KEY_DEF_TOURNAMENT_ID"
        private val PREF_KEY_DEF_STAGE_ID = "PREF_KEY_DEF_STAGE_ID"
        private val PREF_KEY_FORCE_UPDATE_APP_VERSION = "PREF_KEY_FORCE_UPDATE_APP_VERSION"

        private val PREF_KEY_LOGO = "PREF_KEY_LOGO"
    }

    /**
     * MODE_PRIVATE restricts the file to this app. The handle is opened once at construction and
     * reused by every accessor.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)


    override fun getSelectedTrafficCity(): String {
        // The elvis repeats the default only to give a non-null String type; when the key is
        // absent, getString already returns the default.
        return mPrefs.getString(PREF_KEY_TRAFFIC_CITY, "\u0130stanbul") ?: "\u0130stanbul"
    }

    override fun setSelectedTrafficCity(city: String) {
        // apply() updates the in-memory values immediately and writes to disk in the background. A
        // read right after this sees the new city, but a process crash before the disk write can
        // lose it.
        mPrefs.edit().putString(PREF_KEY_TRAFFIC_CITY, city).apply()
    }


    override fun getSelectedWeatherCity(): String {
        return mPrefs.getString(PREF_KEY_WEATHER_CITY, "\u0130stanbul") ?: "\u0130stanbul"
    }

    override fun setSelectedWeatherCity(city: String) {
        mPrefs.edit().putString(PREF_KEY_WEATHER_CITY, city).apply()
    }

    override fun getSelectedRamadanCity(): String {
        // This default differs in letter case from the traffic and weather defaults, so callers
        // comparing city names must expect that form.
        return mPrefs.getString(PREF_KEY_RAMADAN_CITY, "\u0130STANBUL") ?: "\u0130STANBUL"
    }

    override fun setSelectedRamadanCity(city: String) {
        mPrefs.edit().putString(PREF_KEY_RAMADAN_CITY, city).apply()
    }


    override fun getCurrentLiveURL(): String? {
        // An absent key yields an empty string, so this never actually returns null despite the
        // nullable return type.
        return mPrefs.getString(PREF_KEY_CURRENT_LIVE_URL, "") ?: ""
    }

    override fun setCurrentLiveURL(liveURL : String) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_LIVE_URL, liveURL).apply()
    }

    override fun getNewsFontSize(): String {
        return mPrefs.getString(PREF_KEY_NEWS_FONT_SIZE, "NORMAL") ?: "NORMAL"
    }

    override fun setNewsFontSize(fontSize: String) {
        mPrefs.edit().putString(PREF_KEY_NEWS_FONT_SIZE, fontSize).apply()
    }

    override fun isNotificationActive(): Boolean {
        // Defaults to true, so notifications count as enabled until setNotificationActive(false)
        // is stored, for example by deregisterNotification.
        return mPrefs.getBoolean(PREF_KEY_NOTIFICATION_ACTIVE, true)
    }

    override fun setNotificationActive(isActive: Boolean) {
        mPrefs.edit().putBoolean(PREF_KEY_NOTIFICATION_ACTIVE, isActive).apply()
    }

    override fun getSelectedLogo(): String {
        return mPrefs.getString(PREF_KEY_LOGO, "logo1") ?: "logo1"
    }

    override fun setSelectedLogo(logo: String) {
        mPrefs.edit().putString(PREF_KEY_LOGO, logo).apply()
    }

    override fun getShowedAppVersion(): Int {
        // Stored under the force-update version key. A fresh install reads the built-in default
        // until setShowedAppVersion writes a value.
        return mPrefs.getInt(PREF_KEY_FORCE_UPDATE_APP_VERSION, 529)
    }

    override fun setShowedAppVersion(appVersion: Int) {
        mPrefs.edit().putInt(PREF_KEY_FORCE_UPDATE_APP_VERSION, appVersion).apply()
    }

    override fun getDefaultStageID(): Int {
        // Integer getters return their built-in default only when the key is absent; a stored 0 is
        // returned as 0, not replaced.
        return mPrefs.getInt(PREF_KEY_DEF_STAGE_ID, 33167)
    }

    override fun setDefaultStageID(defaultStageID: Int) {
        mPrefs.edit().putInt(PREF_KEY_DEF_STAGE_ID, defaultStageID).apply()
    }

    override fun getDefaultTournamentName(): String {
        return mPrefs.getString(PREF_KEY_DEF_TOURNAMENT_NAME, "Spor Toto S\u00fcper Lig") ?: "Spor Toto S\u00fcper Lig"
    }

    override fun setDefaultTournamentName(tournamentName: String) {
        mPrefs.edit().putString(PREF_KEY_DEF_TOURNAMENT_NAME, tournamentName).apply()
    }

    override fun getDefaultSportID(): Int {
        return mPrefs.getInt(PREF_KEY_DEF_SPORT_ID, 1)
    }

    override fun setDefaultSportID(defaultSportID: Int) {
        mPrefs.edit().putInt(PREF_KEY_DEF_SPORT_ID, defaultSportID).apply()
    }

    override fun getDefaultSportName(): String {
        return mPrefs.getString(PREF_KEY_DEF_SPORT_NAME, "Futbol") ?: "Futbol"
    }

    override fun setDefaultSportName(sportName: String) {
        mPrefs.edit().putString(PREF_KEY_DEF_SPORT_NAME, sportName).apply()
    }

    override fun getAppLogoURLiOS(): String {
        // Store links and logos have built-in fallback values, used until a server-provided value
        // is saved through the matching setter.
        return mPrefs.getString(PREF_KEY_APP_LOGO_IOS, "http://cdn.media-host.example/banners/social_200_2.jpg")
            ?: "http://cdn.media-host.example/banners/social_200_2.jpg"
    }

    override fun setAppLogoURLiOS(appLogo: String) {
        mPrefs.edit().putString(PREF_KEY_APP_LOGO_IOS, appLogo).apply()
    }

    override fun getAppDownloadURLiOS(): String {
        return mPrefs.getString(PREF_KEY_APP_DOWNLOAD_URL_IOS, "https://itunes.apple.com/tr/app/example-app/idYOUR_APP_STORE_ID?mt=8")
            ?: "https://itunes.apple.com/tr/app/example-app/idYOUR_APP_STORE_ID?mt=8"
    }

    override fun setAppDownloadURLiOS(downloadURL: String) {
        mPrefs.edit().putString(PREF_KEY_APP_DOWNLOAD_URL_IOS, downloadURL).apply()
    }

    override fun getAppLogoURLAndroid(): String {
        return mPrefs.getString(PREF_KEY_APP_LOGO_AND, "http://media1.media-host.example/banners/social_200.jpg")
            ?: "http://media1.media-host.example/banners/social_200.jpg"
    }

    override fun setAppLogoURLAndroid(appLogo: String) {
        mPrefs.edit().putString(PREF_KEY_APP_LOGO_AND, appLogo).apply()
    }

    override fun getAppDownloadURLAndroid(): String {
        return mPrefs.getString(PREF_KEY_APP_DOWNLOAD_URL_AND, "https://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID")
            ?: "https://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID"
    }

    override fun setAppDownloadURLAndroid(downloadURL: String) {
        mPrefs.edit().putString(PREF_KEY_APP_DOWNLOAD_URL_AND, downloadURL).apply()
    }

    override fun getCurrentWeek(): Int {
        // Current week and league total week share the same default, so with nothing stored the
        // two values are equal.
        return mPrefs.getInt(PREF_KEY_CURRENT_WEEK, 34)
    }

    override fun setCurrentWeek(currentWeek: Int) {
        mPrefs.edit().putInt(PREF_KEY_CURRENT_WEEK, currentWeek).apply()
    }

    override fun getDefaultLeagueTotalWeek(): Int {
        return mPrefs.getInt(PREF_KEY_DEF_LEAGUE_TOTAL_WEEK, 34)
    }

    override fun setDefaultLeagueTotalWeek(defaultLeagueTotalWeek: Int) {
        mPrefs.edit().putInt(PREF_KEY_DEF_LEAGUE_TOTAL_WEEK, defaultLeagueTotalWeek).apply()
    }

    override fun getDefaultTournamentID(): Int {
        // Tournament, sport and stage IDs are plain ints with no range check; any value written is
        // returned unchanged.
        return mPrefs.getInt(PREF_KEY_DEF_TOURNAMENT_ID, 1)
    }

    override fun setDefaultTournamentID(defaultTournamentID: Int) {
        mPrefs.edit().putInt(PREF_KEY_DEF_TOURNAMENT_ID, defaultTournamentID).apply()
    }

}
