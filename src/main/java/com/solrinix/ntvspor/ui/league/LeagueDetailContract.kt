/*
 * Declares the league screen's MVP pair: the presenter fetches a league's tab menu by sport and
 * league id, and the view receives the resulting list.
 */
package com.solrinix.ntvspor.ui.league

import com.solrinix.ntvspor.data.network.model.response.menu.LeagueMenuItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface LeagueDetailContract {

    interface View : MvpView {

        fun setLeagueMenu(menuList: List<LeagueMenuItemModel>)

    }

    interface Presenter<V : View> : MvpPresenter<V> {

        fun onViewPrepared()

        fun getLeagueMenu(sportID: String, leagueID: String)

    }
}
