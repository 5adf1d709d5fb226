/*
 * Declares the MVP pair for a news list screen. The presenter loads news by category ID, and the
 * view receives the items through setNewsList.
 */
package com.solrinix.ntvspor.ui.news.detail

import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface NewsDetailContract {
    interface View : MvpView {
        /**
         * The body is empty by default, so a view that does not override it drops the list.
         */
        fun setNewsList(newsList: MutableList<NewsListingItemModel>){}
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getNewsList(categoryID: String)
        fun getNewsListFromDataManager(): List<NewsListingItemModel>
        fun onViewPrepared()
    }
}
