/*
 * Loads the teams of one sport and tournament and passes a non-null result to the attached view.
 * getTeamList gives the network service a new TeamListCallback, whose onSuccess runs after the
 * base handling. The base class receives the view at the moment of the call. If the body is null,
 * the view gets nothing, and the fragment's spinner stays up until an error or another request.
 */
package com.solrinix.ntvspor.ui.team.teamlist

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class TeamListPresenter<V : TeamListContract.View> @Inject constructor(dataManager: DataManager,
                                                                        schedulerProvider: SchedulerProvider,
                                                                        compositeDisposable: CompositeDisposable,
                                                                        networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable,
        networkComponent), TeamListContract.Presenter<V> {
    override fun onViewPrepared() {
    }

    override fun getTeamList(sportID: String, tournamentID: String) {
        // The IDs are passed in the same order they arrive: sportID, then tournamentID.
        networkComponent.mainService.getTeamList(sportID, tournamentID, TeamListCallback())
    }

    /**
     * A new callback is made per request, and it captures getMvpView() at that time.
     */
    inner class TeamListCallback() : BaseResponseCallBack<List<TeamModel>>(getMvpView()) {
        override fun onSuccess(response: Response<List<TeamModel>>) {
            super.onSuccess(response)

            val resource = response.body()
            if (resource != null) {
                mvpView?.setTeamList(resource)
            }
        }
    }
}
