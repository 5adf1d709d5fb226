/*
 * Pairs a marker view interface with a presenter that adds a preparation hook and an analytics
 * call needing an Activity.
 */
package com.solrinix.ntvspor.ui.main.leagues

import android.app.Activity

import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface LeaguesContract {

    interface View : MvpView

    interface Presenter<V : View> : MvpPresenter<V> {

        fun onViewPrepared()
        fun sendGAData(activity: Activity)

    }

}
