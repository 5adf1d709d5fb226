/*
 * Sends search queries to the main service and passes the outcome to the attached view. onSearch
 * hands the query and a new NewsListCallback to the service. The callback forwards a non-null body
 * to onSearchResult. On a network error it sends an empty list instead, so the view still leaves
 * its loading state.
 */
package com.solrinix.ntvspor.ui.main.search

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class SearchPresenter<V : SearchContract.View> @Inject
internal constructor(dataManager: DataManager,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: CompositeDisposable,
                     networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), SearchContract.Presenter<V> {

    override fun onSearch(searchKey: String) {
        networkComponent.mainService.getSearchNews(searchKey, NewsListCallback())
    }

    override fun onViewPrepared() {

    }


    // mvpView is read again when each response arrives, and the safe calls skip the view whenever
    // it is null at that moment.
    inner class NewsListCallback : BaseResponseCallBack<List<NewsListingItemModel>>(mvpView) {
        override fun onSuccess(response: Response<List<NewsListingItemModel>>) {
            super.onSuccess(response)
            // A null body produces no view call at all.
            val searchResultModel = response.body()

            if (searchResultModel != null) {
                mvpView?.onSearchResult(searchResultModel)
            }
        }

        override fun onError(networkError: NetworkError) {
            // The empty list goes out first, so the view shows no_data before the base class
            // handles the error.
            mvpView?.onSearchResult(emptyList())
            super.onError(networkError)
        }
    }
}
