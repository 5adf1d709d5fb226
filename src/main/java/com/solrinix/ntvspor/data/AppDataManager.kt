/*
 * Serves as the single data access point for the app. Settings reads and writes are passed
 * straight to the injected PreferencesHelper, so they persist across launches. Home news, menu
 * items and the version-check response are kept only in fields of this object. Because it is a DI
 * singleton, those fields are shared by every class that injects it and last until the process
 * ends. Screen views go to Firebase Analytics through the caller's activity, and notification
 * registration only changes the persisted notification flag.
 */
package com.solrinix.ntvspor.data

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.solrinix.ntvspor.data.local.PreferencesHelper
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per DI graph, which is what lets a list saved by one screen be read back by
 * another.
 */
@Singleton
class AppDataManager @Inject constructor(private val mPreferencesHelper: PreferencesHelper) : DataManager {

    /**
     * Starts empty rather than null, so getHomeNews returns an empty list until saveHomeNews runs;
     * nothing here writes it to storage.
     */
    var homeNewsListModel: List<NewsListingItemModel> = listOf()
    var menuListModel: List<MenuItemModel> = listOf()
    /**
     * Null until saveForceUpdateModel is given a response; passing null clears it again.
     */
    var forceUpdateModel: CheckVersionResponseModel? = null

    override fun getForceUpdate(): CheckVersionResponseModel? {
        return forceUpdateModel
    }

    override fun saveForceUpdateModel(forceUpdate: CheckVersionResponseModel?) {
        forceUpdateModel = forceUpdate
    }

    override fun saveHomeNews(newsList: List<NewsListingItemModel>) {
        homeNewsListModel = newsList
    }

    override fun getHomeNews(): List<NewsListingItemModel> {
        return homeNewsListModel
    }

    override fun saveMenuItems(menuList: List<MenuItemModel>) {
        menuListModel = menuList
    }

    /**
     * The interface declares a nullable result, but this implementation never returns null because
     * the backing field starts as an empty list and only accepts non-null lists.
     */
    override fun getMenuItems(): List<MenuItemModel>? {
        return menuListModel
    }

    /**
     * Each preference accessor from here on forwards directly to the helper. For keys that were
     * never written, the default comes from the helper, not from this class.
     */
    override fun getSelectedTrafficCity(): String? {
        return mPreferencesHelper.selectedTrafficCity
    }

    override fun setSelectedTrafficCity(city: String) {
        mPreferencesHelper.selectedTrafficCity = city
    }

    override fun logGAEvent(activity: Activity?, category: String, action: String, label: String) {
        // Events are not logged.
    }

    /**
     * Resolves FirebaseAnalytics from the application context rather than the activity itself.
     * With a null activity no instance is obtained and nothing is logged. The event name is fixed
     * to screen_view, and the caller's bundle is sent as its parameters.
     */
    override fun logGAScreenName(activity: Activity?, screenName: String, params: Bundle) {
        val firebaseAnalytics = activity?.applicationContext?.let { FirebaseAnalytics.getInstance(it) }

        firebaseAnalytics?.logEvent("screen_view", params)
    }

    /**
     * Registration here consists of persisting the notification flag as true, which
     * isNotificationActive then reports.
     */
    override fun registerNotification(context: Context) {

        setNotificationActive(true)

    }

    /**
     * Mirror of registerNotification: stores false, so isNotificationActive reports off until
     * registration runs again.
     */
    override fun deregisterNotification(context: Context) {

        setNotificationActive(false)

    }

    override fun getSelectedWeatherCity(): String? {
        return mPreferencesHelper.selectedWeatherCity
    }

    override fun setSelectedWeatherCity(city: String) {
        mPreferencesHelper.selectedWeatherCity = city
    }

    override fun getSelectedRamadanCity(): String? {
        return mPreferencesHelper.selectedRamadanCity
    }

    override fun setSelectedRamadanCity(city: String) {
        mPreferencesHelper.selectedRamadanCity = city
    }

    override fun isNotificationActive(): Boolean {
        return mPreferencesHelper.isNotificationActive
    }

    override fun setNotificationActive(isActive: Boolean) {
        mPreferencesHelper.isNotificationActive = isActive
    }

    override fun getNewsFontSize(): String? {
        return mPreferencesHelper.newsFontSize
    }

    override fun setNewsFontSize(fontSize: String) {
        mPreferencesHelper.newsFontSize = fontSize
    }

    override fun getCurrentLiveURL(): String? {
        return mPreferencesHelper.currentLiveURL
    }

    override fun setCurrentLiveURL(liveURL: String) {
        mPreferencesHelper.currentLiveURL = liveURL
    }

    override fun getSelectedLogo(): String? {
        return mPreferencesHelper.selectedLogo
    }

    override fun setSelectedLogo(logo: String) {
        mPreferencesHelper.selectedLogo = logo
    }

    /**
     * Example: after setShowedAppVersion(600), getShowedAppVersion returns 600, including on later
     * launches, because the helper persists the value.
     */
    override fun getShowedAppVersion(): Int {
        return mPreferencesHelper.showedAppVersion
    }

    override fun setShowedAppVersion(appVersion: Int) {
        mPreferencesHelper.showedAppVersion = appVersion
    }

    override fun getDefaultStageID(): Int {
        return mPreferencesHelper.defaultStageID
    }

    override fun setDefaultStageID(defaultStageID: Int) {
        mPreferencesHelper.defaultStageID = defaultStageID
    }

    override fun getDefaultTournamentName(): String? {
        return mPreferencesHelper.defaultTournamentName
    }

    override fun setDefaultTournamentName(defaultTournamentName: String) {
        mPreferencesHelper.defaultTournamentName = defaultTournamentName
    }

    override fun getDefaultSportID(): Int {
        return mPreferencesHelper.defaultSportID
    }

    override fun setDefaultSportID(defaultSportID: Int) {
        mPreferencesHelper.defaultSportID = defaultSportID
    }

    override fun getDefaultSportName(): String? {
        return mPreferencesHelper.defaultSportName
    }

    override fun setDefaultSportName(defaultSportName: String) {
        mPreferencesHelper.defaultSportName = defaultSportName
    }

    override fun getAppLogoURLiOS(): String? {
        return mPreferencesHelper.appLogoURLiOS
    }

    override fun setAppLogoURLiOS(appLogoURLiOS: String) {
        mPreferencesHelper.appLogoURLiOS = appLogoURLiOS
    }

    override fun getAppDownloadURLiOS(): String? {
        return mPreferencesHelper.appDownloadURLiOS
    }

    override fun setAppDownloadURLiOS(appDownloadURLiOS: String) {
        mPreferencesHelper.appDownloadURLiOS = appDownloadURLiOS
    }

    override fun getAppLogoURLAndroid(): String? {
        return mPreferencesHelper.appLogoURLAndroid
    }

    override fun setAppLogoURLAndroid(appLogoURLAndroid: String) {
        mPreferencesHelper.appLogoURLAndroid = appLogoURLAndroid
    }

    override fun getAppDownloadURLAndroid(): String? {
        return mPreferencesHelper.appDownloadURLAndroid
    }

    override fun setAppDownloadURLAndroid(appDownloadURLAndroid: String) {
        mPreferencesHelper.appDownloadURLAndroid = appDownloadURLAndroid
    }

    override fun getCurrentWeek(): Int {
        return mPreferencesHelper.currentWeek
    }

    override fun setCurrentWeek(currentWeek: Int) {
        mPreferencesHelper.currentWeek = currentWeek
    }

    override fun getDefaultLeagueTotalWeek(): Int {
        return mPreferencesHelper.defaultLeagueTotalWeek
    }

    override fun setDefaultLeagueTotalWeek(defaultLeagueTotalWeek: Int) {
        mPreferencesHelper.defaultLeagueTotalWeek = defaultLeagueTotalWeek
    }

    override fun getDefaultTournamentID(): Int {
        return mPreferencesHelper.defaultTournamentID
    }

    override fun setDefaultTournamentID(defaultTournamentID: Int) {
        mPreferencesHelper.defaultTournamentID = defaultTournamentID
    }

    companion object {
        private val TAG = "AppDataManager"
    }
}
