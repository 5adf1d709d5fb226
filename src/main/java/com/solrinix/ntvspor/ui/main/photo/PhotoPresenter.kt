/*
 * Fetches photo categories through the network component's main service, forwards the result to
 * the attached view and logs screen names for analytics. onViewPrepared starts the request with a
 * PhotoCategoryListCallback. After the base class handles the response, the callback passes a
 * non-null body to setPhotoCategories or an error to setError. Both forwards go through the
 * nullable mvpView, so nothing reaches a detached view.
 */
package com.solrinix.ntvspor.ui.main.photo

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

class PhotoPresenter<V : PhotoContract.View> @Inject
constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    PhotoContract.Presenter<V> {

    override fun onViewPrepared() {
        networkComponent.getMainService().getPhotoSubMenu(PhotoCategoryListCallback())
    }

    override fun sendGAData(activity: Activity, tabName: String) {
        // Every tab is logged under the same screen name, with a label that GAHelper builds from
        // the tab name.
        dataManager.logGAScreenName(activity, "foto-galeri", GAHelper().logPhotoListing(tabName))
    }

    // The base class gets mvpView as it is when the callback is created, while the overrides read
    // mvpView again when each result arrives.
    inner class PhotoCategoryListCallback : BaseResponseCallBack<List<SubMenuListItemModel>>(mvpView) {
        /**
         * A null body skips the view update entirely.
         */
        override fun onSuccess(response: Response<List<SubMenuListItemModel>>) {
            super.onSuccess(response)
            response.body()?.let {
                mvpView?.setPhotoCategories(it)
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            mvpView?.setError(networkError)
        }
    }
}
