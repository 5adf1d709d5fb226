/*
 * Declares the MVP pair for a single news article. The presenter loads an article by content ID
 * and reports either the article or a network error to the view. It also hands out the stored
 * force-update and font-size values and logs analytics for an opened article.
 */
package com.solrinix.ntvspor.ui.news.detail.contentdetail

import android.app.Activity
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaResponseModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface NewsContract {
    interface View : MvpView {
        fun setNewsDetail(detailModel: NewsDetailModel?)
        fun setEngageyaNews(engageyaNews: EngageyaResponseModel)
        fun setError(error: NetworkError?)
    }

    /**
     * sendGADataForNews needs both the loaded article and the listing item it was opened from.
     */
    interface Presenter<V : View> : MvpPresenter<V> {
        fun getNewsDetail(contentID : String)
        fun onViewPrepared()
        fun getForceUpdate(): CheckVersionResponseModel?
        fun getFontSize(): String?
        fun sendGADataForNews(activity: Activity, newsDetail: NewsDetailModel, newsListModel: NewsListingItemModel)
    }
}
