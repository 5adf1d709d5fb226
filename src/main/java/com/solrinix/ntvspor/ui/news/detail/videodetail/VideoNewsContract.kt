/*
 * Defines how the video news detail screen and its presenter talk: the view asks the presenter for
 * a detail by content ID or for a video URL, and the presenter answers through the view's setters.
 */
package com.solrinix.ntvspor.ui.news.detail.videodetail

import android.app.Activity
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface VideoNewsContract {
    interface View : MvpView {
        fun setNewsDetail(detailModel: VideoNewsDetailModel?)
        fun setError(error: NetworkError?)
        fun setURLFetchResult(result: String)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getNewsDetail(contentID: String)
        fun getVideoURL(url: String)
        fun getFontSize(): String
        fun onViewPrepared()
        /**
         * The two analytics overloads differ only in the list item type the detail was opened
         * from, general news or video news.
         */
        fun sendGADataForNews(
            activity: Activity,
            newsDetail: VideoNewsDetailModel,
            newsListModel: NewsListingItemModel
        )

        fun sendGADataForVideoNews(
            activity: Activity,
            newsDetail: VideoNewsDetailModel,
            newsListModel: VideoNewsListingItemModel
        )
    }
}
