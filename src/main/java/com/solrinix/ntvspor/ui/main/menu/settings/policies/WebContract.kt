/*
 * Pairs the web screen with its presenter, adding only onViewPrepared beyond the Mvp base types.
 */
package com.solrinix.ntvspor.ui.main.menu.settings.policies

import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface WebContract {

    interface Presenter<V : WebContract.View> : MvpPresenter<V> {

        fun onViewPrepared()

    }

    interface View : MvpView {


    }
}
