/*
 * Fetches photo news details through the main network service and passes the body or the error to
 * the attached view via PhotoDetailCallBack. Font size and force-update data come straight from
 * the data manager. Both analytics methods build a custom-dimension Bundle with a GAHelper
 * logPhotoNewsDetail overload. They then share sendGAData, which logs a screen view followed by a
 * category event.
 */
package com.solrinix.ntvspor.ui.news.detail.photodetail

import android.app.Activity
import android.os.Bundle
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoDetailResponseModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class PhotoNewsPresenter<V: PhotoNewsContract.View> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), PhotoNewsContract.Presenter<V> {
    override fun onViewPrepared() {
    }

    override fun getForceUpdate(): CheckVersionResponseModel? {
        return dataManager.getForceUpdate()
    }

    override fun getPhotoDetail(contentID: String, isFromURL: Boolean) {
        // Each request gets a fresh callback, and its result reaches the view only if a view is
        // attached when it arrives.
        networkComponent.getMainService().getPhotoDetail(contentID, callback = PhotoDetailCallBack())
    }

    override fun getFontSize(): String? {
        return dataManager.getNewsFontSize()
    }
    inner class PhotoDetailCallBack : BaseResponseCallBack<PhotoDetailResponseModel>(mvpView) {
        override fun onSuccess(response: Response<PhotoDetailResponseModel>) {
            super.onSuccess(response)

            response.body()?.let {
                // A null body leaves the view unchanged.
                mvpView?.setPhotoDetail(it)
            }
        }

        override fun onError(networkError: NetworkError) {
            // The base error handling runs before the view gets the error.
            super.onError(networkError)
            mvpView?.setError(networkError)
        }
    }

    override fun sendGADataForPhotos(
        activity: Activity,
        photoDetailResponseModel: PhotoDetailResponseModel?,
        newsListModel: NewsListingItemModel?,
        index: Int
    ) {
        // Nothing is logged unless both the listing item and the detail model are non-null,
        // because a null detail leaves customDim null.
        if (newsListModel != null) {
            val customDim =
                photoDetailResponseModel?.let {
                    GAHelper().logPhotoNewsDetail(
                        it,
                        newsListModel,
                        index
                    )
                }
            customDim?.let {
                // A null categoryTitle is passed as "", which sendGAData turns into the fallback
                // category.
                sendGAData(
                    activity,
                    newsListModel.categoryTitle ?: "", customDim
                )
            }
        }
    }

    override fun sendGADataForPhotoGallery(
        activity: Activity,
        photoDetailResponseModel: PhotoDetailResponseModel?,
        photoGalleryItemModel: PhotoNewsListingItemModel?,
        index: Int
    ) {
        val customDim =
            photoDetailResponseModel?.let {
                // This uses the overload taking a PhotoNewsListingItemModel. customDim is null if
                // either model is null, and then nothing is logged.
                photoGalleryItemModel?.let { it1 ->
                    GAHelper().logPhotoNewsDetail(
                        it,
                        it1, index
                    )
                }
            }
        customDim?.let {
            // The category passed may be null, and sendGAData treats null like an empty title.
            sendGAData(
                activity,
                photoGalleryItemModel?.categoryTitle, customDim
            )
        }
    }

    /**
     * Logs the screen under the bundle's cd_title value as text, which is "null" when the key is
     * missing, then logs exactly one event.
     */
    private fun sendGAData(activity: Activity, category: String?, customDim: Bundle) {
        dataManager.logGAScreenName(
            activity,
            customDim.get("cd_title")
                .toString(),
            customDim
        )
        // isNullOrEmpty makes category known non-null in this branch. Null and "" both log the
        // fixed fallback category, with empty action and label.
        if (!category.isNullOrEmpty()) {
            dataManager.logGAEvent(activity, category, "", "")
        } else {
            dataManager.logGAEvent(activity, "Kategorisiz", "", "")
        }
    }
}
