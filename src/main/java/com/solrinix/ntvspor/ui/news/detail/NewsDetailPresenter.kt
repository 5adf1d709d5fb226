/*
 * Requests a category's news from the main network service and pushes the result to the attached
 * view through an inner callback. The data manager, network component and mvpView all come from
 * BasePresenter. getNewsList starts the request, and the NewsListCallback created for that call
 * delivers the body once the response arrives.
 */
package com.solrinix.ntvspor.ui.news.detail

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class NewsDetailPresenter<V: NewsDetailContract.View> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), NewsDetailContract.Presenter<V> {

    override fun onViewPrepared() {
    }

    override fun getNewsList(categoryID : String) {
        // Each call builds its own callback, so overlapping requests each deliver their list to
        // whatever view is attached at that time.
        networkComponent.getMainService().getCategoryNewsList(categoryID, callback = NewsListCallback())
    }

    override fun getNewsListFromDataManager() : List<NewsListingItemModel> {
        // Reads the home news held by the data manager, not the list fetched by getNewsList.
        return dataManager.getHomeNews()
    }

    /**
     * As an inner class it reads the presenter's mvpView when the response arrives.
     */
    inner class NewsListCallback : BaseResponseCallBack<List<NewsListingItemModel>>(mvpView) {
        override fun onSuccess(response: Response<List<NewsListingItemModel>>) {
            // The base success handling runs before the view is updated.
            super.onSuccess(response)

            // A null body sends nothing, and a null mvpView skips the update. toMutableList
            // matches the view's MutableList parameter.
            response.body()?.let {
                mvpView?.setNewsList(it.toMutableList())
            }

        }
    }


}
