/*
 * Pairs a team-list view, which receives teams through setTeamList, with a presenter that loads
 * teams by sport ID and tournament ID.
 */
package com.solrinix.ntvspor.ui.team.teamlist

import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface TeamListContract {
    interface View : MvpView {
        fun setTeamList(list: List<TeamModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()

        fun getTeamList(sportID: String, tournamentID: String)
    }
}
