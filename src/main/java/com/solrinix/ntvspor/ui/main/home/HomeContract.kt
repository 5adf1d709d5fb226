/*
 * Defines the home screen's MVP contract. The view receives news and menu lists to display. The
 * presenter loads those lists, stores news, reports analytics and exposes any stored force-update
 * result.
 */
package com.solrinix.ntvspor.ui.main.home

import android.app.Activity

import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface HomeContract {
    interface View : MvpView {
        fun setHomeNews(newsList: List<NewsListingItemModel>)
        fun setMenuItems(menuItems: List<MenuItemModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()
        fun getMenuItems()
        fun setHomeNewsDataManager(newsList: List<NewsListingItemModel>)
        fun sendGAData(activity: Activity)
        /**
         * The return type is nullable, so callers must handle a missing version-check result.
         */
        fun getForceUpdate():CheckVersionResponseModel?
    }
}
