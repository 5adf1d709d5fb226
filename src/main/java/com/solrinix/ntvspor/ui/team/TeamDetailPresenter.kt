/*
 * Fetches the menu for one team and passes it to the attached view. getTeamMenu gives the network
 * service a new MenuListCallback, and the service answers through that callback's onSuccess. The
 * callback's base class receives the view at the moment getTeamMenu runs, so a view attached later
 * is not the one the base class was given.
 */
package com.solrinix.ntvspor.ui.team

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.menu.TeamMenuItemModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class TeamDetailPresenter<V : TeamDetailContract.View> @Inject constructor(dataManager: DataManager,
                                                                           schedulerProvider: SchedulerProvider,
                                                                           compositeDisposable: CompositeDisposable,
                                                                           networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable,
        networkComponent), TeamDetailContract.Presenter<V> {
    override fun onViewPrepared() {
    }

    override fun getTeamMenu(sportID: String, teamID: String) {
        // The service receives teamID first and sportID second, which is the reverse of this
        // method's parameter order.
        networkComponent.mainService.getTeamMenu(teamID, sportID, MenuListCallback())
    }

    /**
     * Each getTeamMenu call builds a new instance, and getMvpView() is read at that time.
     */
    inner class MenuListCallback() : BaseResponseCallBack<List<TeamMenuItemModel>>(getMvpView()) {

        override fun onSuccess(response: Response<List<TeamMenuItemModel>>) {
            super.onSuccess(response)

            val resource = response.body()
            // If the body is null, the view is not called at all, not even with an empty list.
            if (resource != null) {
                mvpView?.setTeamMenu(resource)
            }
        }
    }
}
