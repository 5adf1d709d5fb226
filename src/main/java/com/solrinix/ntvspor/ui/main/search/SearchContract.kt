/*
 * Defines the search screen's view and presenter pair: the presenter takes a query through
 * onSearch, and the view gets the matching news through onSearchResult.
 */
package com.solrinix.ntvspor.ui.main.search

import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface SearchContract {

    interface View : MvpView {

        fun onSearchResult(searchList: List<NewsListingItemModel>)

    }

    interface Presenter<V : View> : MvpPresenter<V> {

        fun onViewPrepared()

        fun onSearch(searchKey:String)

    }
}
