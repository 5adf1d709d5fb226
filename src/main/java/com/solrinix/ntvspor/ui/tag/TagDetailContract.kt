/*
 * Declares both sides of the tag news screen: the presenter fetches news for a tag URL and hands
 * the list back to the view through setTagNews.
 */
package com.solrinix.ntvspor.ui.tag

import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface TagDetailContract {
    interface View : MvpView {
        fun setTagNews(news: List<NewsListingItemModel>)
    }

    interface Presenter<V : TagDetailContract.View> : MvpPresenter<V> {
        fun onViewPrepared()

        /**
         * TagDetailActivity passes its TAG_URL extra here.
         */
        fun getTagNews(tagURL: String)
    }

}
