/*
 * Drives the home screen by starting the home news request and then the category menu request from
 * onViewPrepared. Each request is answered by an inner callback that pushes the response body to
 * the attached view. Menu items are also saved to the data manager on success. Home news is saved
 * only when the view calls setHomeNewsDataManager. Analytics and the force-update lookup go
 * straight to the data manager.
 */
package com.solrinix.ntvspor.ui.main.home

import android.app.Activity

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.Response

class HomePresenter<V : HomeContract.View> @Inject internal constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    HomeContract.Presenter<V> {

    override fun onViewPrepared() {
        networkComponent.mainService.getHomeNewsList(NewsListCallback())
        getMenuItems()
    }

    override fun setHomeNewsDataManager(newsList: List<NewsListingItemModel>) {
        dataManager.saveHomeNews(newsList)
    }

    override fun getMenuItems() {
        networkComponent.mainService.getNewsCategoryList(CategoryListCallback())
    }

    override fun getForceUpdate(): CheckVersionResponseModel? {
        return dataManager.getForceUpdate()
    }

    /**
     * Logs the same screen key twice, first as a screen view and then as an event with two empty
     * string arguments.
     */
    override fun sendGAData(activity: Activity) {
        dataManager.logGAScreenName(activity, "anasayfa", GAHelper().logHome())
        dataManager.logGAEvent(activity, "anasayfa", "", "")
    }

    inner class NewsListCallback : BaseResponseCallBack<List<NewsListingItemModel>>(mvpView) {

        /**
         * A null body leaves the view untouched instead of clearing it.
         */
        override fun onSuccess(response: Response<List<NewsListingItemModel>>) {
            super.onSuccess(response)
            response.body()?.let { newsList ->
                mvpView?.setHomeNews(newsList)
            }
        }

        /**
         * Clears the view's news before the base error handling runs, so a failed load shows an
         * empty list rather than stale items.
         */
        override fun onError(networkError: NetworkError) {
            mvpView?.setHomeNews(emptyList())
            super.onError(networkError)
        }
    }

    inner class CategoryListCallback : BaseResponseCallBack<List<MenuItemModel>>(mvpView) {

        /**
         * A null body changes neither the view nor the saved menu.
         */
        override fun onSuccess(response: Response<List<MenuItemModel>>) {
            super.onSuccess(response)
            response.body()?.let { menuList ->
                mvpView?.setMenuItems(menuList)
            }
            response.body()?.let { menuList ->
                dataManager.saveMenuItems(menuList)
            }
        }
    }
}
