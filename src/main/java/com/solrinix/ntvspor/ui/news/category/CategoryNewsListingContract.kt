/*
 * Defines the category news screen's two sides: the view takes news and team lists, and the
 * presenter fetches them by menu id, search key, or sport and tournament ids.
 */
package com.solrinix.ntvspor.ui.news.category

import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface CategoryNewsListingContract {

    interface View : MvpView {
        fun setNewsList(list: List<NewsListingItemModel>)
        fun setTeamList(list: List<TeamModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getNewsList(menuID: String)
        fun getNewsListBySearch(searchKey: String)
        fun getTeamList(sportID: String, tournamentID: String)
        fun onViewPrepared()
    }

}
