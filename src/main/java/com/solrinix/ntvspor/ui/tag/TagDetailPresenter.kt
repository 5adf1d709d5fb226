/*
 * Fetches the news for a tag and passes it to the attached view. getTagNews starts a call on the
 * network component's main service with a new TagNewsListCallback. On success the callback
 * forwards the response body to the view's setTagNews.
 */
package com.solrinix.ntvspor.ui.tag

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.Response

class TagDetailPresenter<V : TagDetailContract.View> @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent
) : BasePresenter<V>(
        dataManager,
        schedulerProvider,
        compositeDisposable,
        networkComponent
),
        TagDetailContract.Presenter<V> {

    override fun onViewPrepared() {


    }

    override fun getTagNews(tagURL: String) {
        networkComponent.mainService.getTagNews(
                tagURL,
                TagNewsListCallback()
        )
    }

    /**
     * As an inner class it reads the presenter's current mvpView when a response arrives; a null
     * body or a detached view means nothing is delivered.
     */
    inner class TagNewsListCallback : BaseResponseCallBack<List<NewsListingItemModel>>(mvpView) {
        override fun onSuccess(response: Response<List<NewsListingItemModel>>) {
            super.onSuccess(response)
            response.body()?.let {
                mvpView?.setTagNews(it)
            }

        }

    }


}
