/*
 * Turns the view's requests into calls on the main network service and hands successful response
 * bodies back to the view. Category and search requests share NewsListCallback, so search results
 * also arrive in setNewsList. Team requests use TeamListCallback and arrive in setTeamList. Each
 * request gets a new callback, built with the view the presenter holds at that moment.
 */
package com.solrinix.ntvspor.ui.news.category

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.ServiceCallback
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

/**
 * The constructor passes every dependency straight to BasePresenter, and the networkComponent used
 * below is the one kept there.
 */
class CategoryNewsListingPresenter<V : CategoryNewsListingContract.View> @Inject
constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), CategoryNewsListingContract.Presenter<V> {

    override fun onViewPrepared() {
    }

    override fun getNewsList(menuID:String) {
        networkComponent.getMainService().getCategoryNewsList(menuID, NewsListCallback())
    }

    override fun getTeamList(
        sportID: String,
        tournamentID: String
    ) {
        networkComponent.getMainService().getTeamList(sportID, tournamentID, TeamListCallback())
    }

    override fun getNewsListBySearch(searchKey: String) {
        networkComponent.getMainService().getSearchNews(searchKey, NewsListCallback())
    }

    // The base class receives the view when the callback is made, while onSuccess reads the
    // presenter's view again when the reply comes; if none is held then, the safe call skips it.
    inner class NewsListCallback : BaseResponseCallBack<List<NewsListingItemModel>>(this@CategoryNewsListingPresenter.mvpView) {
        override fun onSuccess(response: Response<List<NewsListingItemModel>>) {
            super.onSuccess(response)
            // A null body leaves the view untouched, so its loading state is not cleared.
            response.body()?.let { this@CategoryNewsListingPresenter.mvpView?.setNewsList(it) }
        }
    }

    inner class TeamListCallback : BaseResponseCallBack<List<TeamModel>>(this@CategoryNewsListingPresenter.mvpView) {
        override fun onSuccess(response: Response<List<TeamModel>>) {
            super.onSuccess(response)
            // A null body adds no team widget and leaves the news list already shown as it is.
            response.body()?.let { this@CategoryNewsListingPresenter.mvpView?.setTeamList(it) }
        }
    }

}
