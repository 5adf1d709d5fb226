/*
 * Loads one news article through the main network service and forwards the body, or the network
 * error, to the attached view via NewsDetailCallBack. Font size and force-update data are read
 * straight from the data manager. sendGADataForNews builds a custom-dimension Bundle with
 * GAHelper, then logs a screen view and afterwards an event, both through the data manager.
 */
package com.solrinix.ntvspor.ui.news.detail.contentdetail

import android.app.Activity
import android.os.Bundle
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaResponseModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class NewsPresenter<V: NewsContract.View> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), NewsContract.Presenter<V> {
    override fun onViewPrepared() {
    }

    override fun getForceUpdate(): CheckVersionResponseModel? {
        return dataManager.getForceUpdate()
    }

    override fun getNewsDetail(contentID: String) {
        // Each request gets a new NewsDetailCallBack, and its result reaches the view only if a
        // view is attached when the response arrives.
        networkComponent.getMainService().getNewsDetail(contentID,callback = NewsDetailCallBack())
    }

    override fun getFontSize(): String? {
        return dataManager.getNewsFontSize()
    }

    override fun sendGADataForNews(
        activity: Activity,
        newsDetail: NewsDetailModel,
        newsListModel: NewsListingItemModel
    ) {
        // With a null categoryTitle nothing is logged at all, but an empty title still logs, under
        // the fallback category.
        newsDetail.categoryTitle?.let {
            sendGAData(activity, it, GAHelper().logNewsDetail(newsDetail,newsListModel))
        }
    }

    private fun sendGAData(activity: Activity, category: String, customDim: Bundle) {
        // The screen name is the bundle's cd_title entry as text. If that key is absent, get
        // returns null and toString yields "null".
        dataManager.logGAScreenName(activity, customDim.get("cd_title").toString(), customDim)
        // The event uses the category as given. An empty string is replaced by the fixed fallback
        // category, and action and label are empty.
        if ( category.length > 0) {
            dataManager.logGAEvent(activity, category, "", "")
        }
        else {
            dataManager.logGAEvent(activity, "Kategorisiz", "", "")
        }
    }

    inner class NewsDetailCallBack : BaseResponseCallBack<NewsDetailModel>(mvpView) {
        override fun onSuccess(response: Response<NewsDetailModel>) {
            super.onSuccess(response)
            response.body()?.let {
                // A null body leaves the view unchanged.
                mvpView?.setNewsDetail(it)
            }

        }

        override fun onError(networkError: NetworkError) {
            // The base error handling runs first, then the view receives the same error object.
            super.onError(networkError)
            mvpView?.setError(networkError)
        }
    }

    /**
     * Only the base success handling runs here, and nothing in this class passes the result to
     * setEngageyaNews.
     */
    inner class EngageyaCallBack : BaseResponseCallBack<EngageyaResponseModel>(mvpView) {
        override fun onSuccess(response: Response<EngageyaResponseModel>) {
            super.onSuccess(response)
        }
    }
}
