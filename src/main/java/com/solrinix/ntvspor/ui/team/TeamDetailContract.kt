/*
 * Declares the team detail screen's contract: the presenter loads a team's menu by sport and team
 * ID and returns it through setTeamMenu.
 */
package com.solrinix.ntvspor.ui.team

import com.solrinix.ntvspor.data.network.model.response.menu.TeamMenuItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface TeamDetailContract {
    interface View : MvpView {
        fun setTeamMenu(menuList: List<TeamMenuItemModel>)
    }

    interface Presenter<V : TeamDetailContract.View> : MvpPresenter<V> {
        fun onViewPrepared()
        fun getTeamMenu(sportID: String, teamID: String)
    }
}
