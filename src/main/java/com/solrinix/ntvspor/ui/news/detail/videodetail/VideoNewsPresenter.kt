/*
 * Loads a video news detail through the network component, resolves the redirect target of a video
 * link off the main thread, and logs analytics for the detail. NewsDetailCallBack and URLFetcher
 * each pass their results to the attached view through mvpView, and skip the call when no view is
 * attached. Both analytics entry points build a Bundle with GAHelper and pass it to sendGAData.
 */
package com.solrinix.ntvspor.ui.news.detail.videodetail

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response

class VideoNewsPresenter<V : VideoNewsContract.View> @Inject constructor(dataManager: DataManager,
                                                                         schedulerProvider: SchedulerProvider,
                                                                         compositeDisposable: CompositeDisposable,
                                                                         networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), VideoNewsContract.Presenter<V> {

    override fun getNewsDetail(contentID: String) {
        // A new callback is made for each request, and the result reaches the view through
        // setNewsDetail or setError rather than as a return value.
        networkComponent.mainService.getVideoDetail(contentID, NewsDetailCallBack())
    }

    override fun getFontSize(): String = dataManager.newsFontSize

    override fun sendGADataForNews(activity: Activity, newsDetail: VideoNewsDetailModel, newsListModel: NewsListingItemModel) {
        sendGAData(activity, newsDetail.categoryName.toString(), GAHelper().logVideoNewsDetail(newsDetail, newsListModel))
    }

    override fun sendGADataForVideoNews(activity: Activity, newsDetail: VideoNewsDetailModel, newsListModel: VideoNewsListingItemModel) {
        sendGAData(activity, newsDetail.categoryName.toString(), GAHelper().logVideoNewsDetail(newsDetail, newsListModel))
    }

    private fun sendGAData(activity: Activity, category: String, customDim: Bundle) {
        // The screen name is the cd_title entry of the bundle; if that key is absent, get returns
        // null and toString gives the text "null".
        dataManager.logGAScreenName(activity, customDim.get("cd_title").toString(), customDim)
        // An empty category is logged under the fixed label Kategorisiz, so categoryName ""
        // becomes event category Kategorisiz.
        if (category.isNotEmpty())
            dataManager.logGAEvent(activity, category, "", "")
        else
            dataManager.logGAEvent(activity, "Kategorisiz", "", "")
    }

    override fun getVideoURL(url: String) {
        // Each call starts a new AsyncTask, and its result arrives later on the main thread
        // through onPostExecute.
        URLFetcher().execute(url)
    }

    override fun onViewPrepared() {
    }

    inner class URLFetcher : AsyncTask<String, Void, String>() {

        // Resolves the redirect target of the given URL without following it
        override fun doInBackground(vararg params: String?): String? {
            try {
                // Redirects are turned off so the first response, such as a 3xx, is kept and its
                // Location header can be read.
                val client = OkHttpClient.Builder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build()
                val request = Request.Builder()
                        .url(params[0].toString())
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                val response = client.newCall(request).execute()
                response.body()?.close()
                // With no Location header, for example on a 200 reply, the input URL itself is
                // returned; any exception also falls back to the input URL.
                return response.header("Location", params[0])
            } catch (e: Exception) {
                e.printStackTrace()
                return params[0]
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // A null or empty result, or a detached view, is dropped without notifying the view.
            if (result != null && result.isNotEmpty() && mvpView != null)
                mvpView?.setURLFetchResult(result)
        }
    }


    inner class NewsDetailCallBack : BaseResponseCallBack<VideoNewsDetailModel>(mvpView) {
        override fun onSuccess(response: Response<VideoNewsDetailModel>) {
            super.onSuccess(response)
            val model = response.body()
            // A successful reply with an empty body is ignored, so the view gets neither a detail
            // nor an error.
            if (model != null) {
                mvpView?.setNewsDetail(model)
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            mvpView?.setError(networkError)
        }

    }
}
