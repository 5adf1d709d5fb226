/*
 * Declares the MVP pair for a photo news page. The presenter fetches photo details by content ID
 * and passes either the details or a network error to the view. It also exposes the stored
 * force-update and font-size values. Two analytics calls log a photo, one when it is opened from a
 * news listing and one when it is opened from a photo gallery listing, each with the photo's
 * index.
 */
package com.solrinix.ntvspor.ui.news.detail.photodetail

import android.app.Activity
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoDetailResponseModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface PhotoNewsContract {
    interface View : MvpView {
        fun setPhotoDetail(detailModel : PhotoDetailResponseModel?)
        fun setError(error : NetworkError?)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getPhotoDetail(contentID : String, isFromURL : Boolean)
        fun onViewPrepared()
        fun getForceUpdate(): CheckVersionResponseModel?
        fun getFontSize(): String?
        fun sendGADataForPhotos(activity: Activity, photoDetailResponseModel: PhotoDetailResponseModel?, newsListModel: NewsListingItemModel?, index: Int)
        fun sendGADataForPhotoGallery(activity: Activity, photoDetailResponseModel: PhotoDetailResponseModel?,photoGalleryItemModel:PhotoNewsListingItemModel?, index: Int)
    }
}
