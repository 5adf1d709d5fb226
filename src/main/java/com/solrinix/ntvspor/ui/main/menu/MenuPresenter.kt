/*
 * Runs the menu screen. onViewPrepared asks the main service for the news category list, and the
 * inner callback passes a non-null response body to the view's setCategoryList. It also returns
 * the stored live broadcast URL and logs the "menu" screen name for analytics on behalf of the
 * given activity.
 */
package com.solrinix.ntvspor.ui.main.menu

import android.app.Activity
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class MenuPresenter<V : MenuContract.View> @Inject internal constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), MenuContract.Presenter<V> {

    override fun getLiveBroadcastURL() = dataManager.currentLiveURL

    override fun onViewPrepared() {
        networkComponent.mainService.getNewsCategoryList(CategoryListCallback())
    }

    override fun sendGAData(activity: Activity) {
        dataManager.logGAScreenName(activity,"menu",GAHelper().logMenu())
    }
    /**
     * The callback takes the view when it is created. The base onSuccess runs first. A null body
     * skips the update, and mvpView is checked again, so a detached view gets nothing.
     */
    inner class CategoryListCallback : BaseResponseCallBack<List<MenuItemModel>>(mvpView) {
        override fun onSuccess(response: Response<List<MenuItemModel>>) {
            super.onSuccess(response)
            (response.body() as MutableList<MenuItemModel>?)?.let {
                mvpView?.setCategoryList(it)
            }
        }
    }
}
