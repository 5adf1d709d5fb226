/*
 * Declares the app-wide data contract. It inherits the persisted-setting accessors from
 * PreferencesHelper and adds analytics logging, notification registration, and save/get pairs for
 * menu items, home news and a version-check response.
 */
package com.solrinix.ntvspor.data

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.solrinix.ntvspor.data.local.PreferencesHelper
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel

interface DataManager : PreferencesHelper {

    fun logGAEvent(activity: Activity?, category: String, action: String,
                    label: String)

    fun logGAScreenName(activity: Activity?, screenName: String, customDim: Bundle)


    fun registerNotification(context: Context)
    fun deregisterNotification(context: Context)

    /**
     * Menu items and the force-update model may be null on read; home news may not, so
     * implementations must return a list even before saveHomeNews is called.
     */
    fun getMenuItems(): List<MenuItemModel>?
    fun saveMenuItems(menuList: List<MenuItemModel>)

    fun saveForceUpdateModel(forceUpdate: CheckVersionResponseModel?)
    fun getForceUpdate(): CheckVersionResponseModel?

    fun saveHomeNews(newsList: List<NewsListingItemModel>)
    fun getHomeNews(): List<NewsListingItemModel>
}
