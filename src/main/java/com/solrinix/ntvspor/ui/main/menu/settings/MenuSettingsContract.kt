/*
 * Declares the settings screen's MVP pair: a marker view and a presenter that reads and writes
 * font size and notification state and prepares the view.
 */
package com.solrinix.ntvspor.ui.main.menu.settings

import android.content.Context
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface MenuSettingsContract {
    interface View : MvpView
    interface Presenter<V : View> : MvpPresenter<V> {
        fun getFontSize(): String
        fun setFontSize(fontSize: String)
        fun setNotification(isActive: Boolean, context: Context)
        fun getNotification(): Boolean
        fun onViewPrepared()
    }
}
