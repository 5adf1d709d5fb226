/*
 * Drives the main screen. onViewPrepared sends the stored logo and stream URL to the view, then
 * starts three main service requests. Each request has an inner callback that uses this
 * presenter's mvpView and dataManager. The version result is saved and passed to the view, the
 * league list is passed on, and the default category fields are copied into dataManager.
 * versionAlertShowed reads and writes a value held by dataManager.
 */
package com.solrinix.ntvspor.ui.main

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.DefaultCategoryItems
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class MainPresenter<V : MainContract.View> @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), MainContract.Presenter<V> {

    // Kept in the preferences, so an optional prompt is shown once per version across launches.
    override var versionAlertShowed: Int
        get() = dataManager.showedAppVersion
        set(value) {
            dataManager.showedAppVersion = value
        }

    /**
     * Shows the stored logo and live URL, then starts the version, league and default category
     * requests. Their callbacks can finish in any order.
     */
    override fun onViewPrepared() {
        // Stored values reach the view before any request starts, so the logo and stream URL are
        // set even if every request fails.
        mvpView?.setNTVLogo(dataManager.selectedLogo)
        mvpView?.putStreamURL(dataManager.currentLiveURL)

        networkComponent.mainService.checkVersion(CheckVersionCallback())
        networkComponent.mainService.getLeagueInformations(LeagueInformationsCallback())
        networkComponent.mainService.getDefaultCategoryItems(DefaultCategoryItemsCallback())
    }

    /**
     * The base class gets mvpView as it was when the callback was built. The overrides read the
     * presenter's mvpView again when the result arrives.
     */
    inner class CheckVersionCallback : BaseResponseCallBack<CheckVersionResponseModel>(mvpView) {
        override fun onSuccess(response: Response<CheckVersionResponseModel>) {
            super.onSuccess(response)
            val model = response.body()
            // The model is saved before the view is told, so the stored copy is current when
            // checkVersion runs. A null body goes to both as it is.
            dataManager.saveForceUpdateModel(model)
            mvpView?.checkVersion(model)
        }

        override fun onError(networkError: NetworkError) {
            // The base error handling runs before the view gets its null.
            super.onError(networkError)
            // The view still gets the call, with null, so it carries on without a prompt.
            mvpView?.checkVersion(null)
        }
    }

    inner class LeagueInformationsCallback : BaseResponseCallBack<List<LeagueInformationModel>>(mvpView) {
        override fun onSuccess(response: Response<List<LeagueInformationModel>>) {
            super.onSuccess(response)
            // A null body sends nothing, so the view keeps its current leagues. An empty list is
            // still passed on.
            response.body()?.let { mvpView?.setLeagueInformations(it) }
        }
    }

    inner class DefaultCategoryItemsCallback : BaseResponseCallBack<DefaultCategoryItems>(mvpView) {
        override fun onSuccess(response: Response<DefaultCategoryItems>) {
            super.onSuccess(response)
            response.body()?.let {
                // Fields are copied as they are, nulls included. A null body leaves all earlier
                // stored values untouched.
                dataManager.currentWeek = it.currentWeek
                dataManager.defaultLeagueTotalWeek = it.defaultLeagueTotalWeek
                dataManager.defaultSportID = it.defaultSportID
                dataManager.defaultStageID = it.defaultStageID
                dataManager.defaultTournamentID = it.defaultTournamentID
                dataManager.defaultTournamentName = it.defaultTournamentName
                dataManager.defaultSportName = it.defaultSportName
                dataManager.appLogoURLiOS = it.appLogoURLiOS
                dataManager.appDownloadURLiOS = it.appDownloadURLiOS
                dataManager.appLogoURLAndroid = it.appLogoURLAndroid
                dataManager.appDownloadURLAndroid = it.appDownloadURLAndroid
            }
        }
    }
}
