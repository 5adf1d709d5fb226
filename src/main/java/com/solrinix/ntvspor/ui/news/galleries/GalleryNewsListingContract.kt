/*
 * Declares the contract for a gallery listing screen: the presenter loads photo or video news for
 * a menu ID, and the view receives the loaded list through the matching setter.
 */
package com.solrinix.ntvspor.ui.news.galleries

import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface GalleryNewsListingContract {

    interface View : MvpView {
        fun setPhotoNewsListing(list: List<PhotoNewsListingItemModel>)
        fun setVideoNewsListing(list: List<VideoNewsListingItemModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getPhotoNewsListing(menuID: String)
        fun getVideoNewsListing(menuID: String)
        fun onViewPrepared()
    }
}
