/*
 * Defines the menu screen's contract: the view receives the top-level menu entries to display, and
 * the presenter loads them when asked and sends analytics for a given activity.
 */
package com.solrinix.ntvspor.ui.main.menu

import android.app.Activity
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface MenuContract {
    interface View : MvpView {
        fun setCategoryList(categories: MutableList<MenuItemModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()
        fun getLiveBroadcastURL(): String
        fun sendGAData(activity: Activity)
    }
}
