/*
 * Loads the video category menu for the view and logs analytics screen views for the video
 * gallery. onViewPrepared starts the request with a new callback. On success a non-null body goes
 * to setVideoCategories. On error the base callback runs first and then setError is called.
 * sendGAData logs under a fixed screen name, using a label that GAHelper builds from the tab name.
 */
package com.solrinix.ntvspor.ui.main.video

import android.app.Activity
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.photovideo.SubMenuListItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class VideoPresenter<V : VideoContract.View> @Inject
internal constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent
) : BasePresenter<V>(
        dataManager,
        schedulerProvider,
        compositeDisposable,
        networkComponent
), VideoContract.Presenter<V> {

    override fun sendGAData(activity: Activity, tabName: String) {
        dataManager.logGAScreenName(activity, "video-galeri",
                GAHelper().logVideoListing(tabName, false)
        )
    }

    override fun onViewPrepared() {
        networkComponent.mainService.getVideoSubMenu(VideoCategoryListCallback())
    }

    inner class VideoCategoryListCallback : BaseResponseCallBack<List<SubMenuListItemModel>>(mvpView) {

        override fun onSuccess(response: Response<List<SubMenuListItemModel>>) {
            super.onSuccess(response)
            // The nullable cast matches setVideoCategories' MutableList parameter. A null body
            // becomes null, and then the view gets no call.
            val listModel = response.body() as MutableList<SubMenuListItemModel>?

            if (listModel != null) {
                mvpView?.setVideoCategories(listModel)
            }
        }

        override fun onError(networkError: NetworkError) {
            // Here the base handling runs before the view is told, which is the reverse of the
            // order in the search presenter.
            super.onError(networkError)
            mvpView?.setError(networkError)
        }
    }

}
