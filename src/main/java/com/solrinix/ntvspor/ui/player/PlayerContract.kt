/*
 * Declares the player screen's contract: the presenter resolves a video URL and hands the result
 * to the view.
 */
package com.solrinix.ntvspor.ui.player

import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface PlayerContract {

    interface Presenter<V : View> : MvpPresenter<V> {

        fun getVideoURL(url: String)

        fun onViewPrepared()
    }

    interface View : MvpView {

        fun setURLFetchResult(resultURL: String)
    }
}
