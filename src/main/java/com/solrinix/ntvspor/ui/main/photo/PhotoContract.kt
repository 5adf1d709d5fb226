/*
 * Contract for the photo category screen: the presenter loads categories and logs analytics per
 * tab, and the view receives either the category list or a network error.
 */
package com.solrinix.ntvspor.ui.main.photo

import android.app.Activity
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.photovideo.SubMenuListItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface PhotoContract {

    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()
        fun sendGAData(activity: Activity, tabName: String)
    }

    interface View : MvpView {

        fun setPhotoCategories(categories: List<SubMenuListItemModel>)

        fun setError(networkError: NetworkError)
    }
}
