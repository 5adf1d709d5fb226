/*
 * Loads photo or video gallery listings for a menu ID through the main network service and hands
 * the result list to the attached view. Each request gets a fresh inner callback, which runs the
 * base callback's success handling first and then delivers the body. A null body is dropped, so
 * the view only ever receives a non-null list.
 */
package com.solrinix.ntvspor.ui.news.galleries

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class GalleryNewsListingPresenter<V : GalleryNewsListingContract.View> @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent) : BasePresenter<V>(
        dataManager, schedulerProvider, compositeDisposable,networkComponent), GalleryNewsListingContract.Presenter<V> {

    override fun onViewPrepared() {

    }

    /**
     * The photo and video requests use the same menu ID but separate service calls and callbacks,
     * so each list type reaches only its own view setter.
     */
    override fun getPhotoNewsListing(menuID: String) {
        networkComponent.getMainService().getPhotoGalleryMenuDetail(menuID,PhotoNewsListCallback())
    }

    override fun getVideoNewsListing(menuID: String) {
        networkComponent.getMainService().getVideoGalleryMenuDetail(menuID,VideoNewsListCallback())

    }

    /**
     * Inner so it can read the presenter's mvpView; the view attached at creation is handed to the
     * base callback, while onSuccess reads mvpView again at delivery, and nothing is set if it is
     * null then.
     */
    inner class PhotoNewsListCallback() :BaseResponseCallBack<List<PhotoNewsListingItemModel>>(mvpView){
        override fun onSuccess(response: Response<List<PhotoNewsListingItemModel>>) {
            super.onSuccess(response)
            response.body()?.let {
                mvpView?.setPhotoNewsListing(it)
            }
        }
    }

    /**
     * Same flow as the photo callback, but it delivers video items to setVideoNewsListing.
     */
    inner class VideoNewsListCallback() :BaseResponseCallBack<List<VideoNewsListingItemModel>>(mvpView){
        override fun onSuccess(response: Response<List<VideoNewsListingItemModel>>) {
            super.onSuccess(response)
            response.body()?.let {
                mvpView?.setVideoNewsListing(it)
            }
        }
    }
}
