/*
 * Fetches a category's news or video list from the main network service and hands the result back
 * to the attached view. Each request builds a new inner callback. On success the callback forwards
 * the response body to the view's matching setter. If no view is attached when the response
 * arrives, the safe call skips the setter and nothing is shown. The analytics call logs a fixed
 * category screen name.
 */
package com.solrinix.ntvspor.ui.category

import android.app.Activity
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class CategoryDetailPresenter<V : CategoryDetailContract.View>
@Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    CategoryDetailContract.Presenter<V> {

    /**
     * Left empty; the activity calls it at the start of setUp.
     */
    override fun onViewPrepared() {

    }

    override fun getSelectedCategoryNews(categoryID: Int) {
        // The id is sent as a string, and the reply arrives in CategoryNewsListCallback.
        networkComponent.mainService.getCategoryNewsList(
            categoryID.toString(),
            CategoryNewsListCallback()
        )
    }

    override fun getSelectedVideoCategoryNews(categoryID: Int) {
        // Same flow as the news request, but through the video gallery endpoint and its own
        // callback.
        networkComponent.mainService.getVideoGalleryMenuDetail(
            categoryID.toString(),
            VideoCategoryNewsListCallback()
        )
    }

    override fun sendGAData(activity: Activity) {
        dataManager.logGAScreenName(activity, "kategori", GAHelper().logCategoryDetail("kategori"))
    }

    /**
     * Inner, so it reads the presenter's mvpView; a null body calls no view method.
     */
    inner class CategoryNewsListCallback : BaseResponseCallBack<List<NewsListingItemModel>>(mvpView) {

        override fun onSuccess(response: Response<List<NewsListingItemModel>>) {
            // The base handling runs before the view is updated.
            super.onSuccess(response)
            response.body()?.let {
                mvpView?.setSelectedCategoryNews(it)
            }
        }
    }

    inner class VideoCategoryNewsListCallback : BaseResponseCallBack<List<VideoNewsListingItemModel>>(mvpView) {

        override fun onSuccess(response: Response<List<VideoNewsListingItemModel>>) {
            super.onSuccess(response)
            response.body()?.let {
                mvpView?.setSelectedVideoCategoryNews(it)
            }
        }
    }

}
