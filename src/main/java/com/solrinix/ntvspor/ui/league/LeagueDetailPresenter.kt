/*
 * Loads a league's tab menu for the league screen. getLeagueMenu starts the request on the network
 * component's main service with a fresh MenuListCallback. On success, the callback passes a
 * non-null body to the attached view's setLeagueMenu. onViewPrepared does nothing here.
 */
package com.solrinix.ntvspor.ui.league

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.menu.LeagueMenuItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.Response

class LeagueDetailPresenter<V : LeagueDetailContract.View> @Inject
constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                     compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), LeagueDetailContract.Presenter<V> {

    override fun getLeagueMenu(sportID: String, leagueID: String) {
        // The service takes leagueID first and sportID second, the reverse of this method's
        // parameters.
        networkComponent!!.mainService.getLeagueMenu(leagueID,sportID, MenuListCallback())
    }

    override fun onViewPrepared() {

    }

    // An inner class so it can read the presenter's mvpView, which is handed to the base callback
    // each time a request is made.
    inner class MenuListCallback : BaseResponseCallBack<List<LeagueMenuItemModel>>(mvpView) {

        override fun onSuccess(response: Response<List<LeagueMenuItemModel>>) {
            super.onSuccess(response)
            // A null body skips setLeagueMenu.
            var menuList = response?.body()
            menuList?.let {
                mvpView?.setLeagueMenu(it)
            }
        }
    }
}
