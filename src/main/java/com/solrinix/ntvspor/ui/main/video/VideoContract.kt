/*
 * Defines the video screen's view and presenter pair: the presenter loads categories in
 * onViewPrepared and logs tab views through sendGAData, and the view gets either the categories or
 * the error.
 */
package com.solrinix.ntvspor.ui.main.video

import android.app.Activity
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.photovideo.SubMenuListItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface VideoContract {

    interface View : MvpView {

        fun setError(networkError: NetworkError)
        fun setVideoCategories(categories: MutableList<SubMenuListItemModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {

        fun onViewPrepared()

        fun sendGAData(activity: Activity, tabName: String)

    }
}
