/*
 * Pairs the category screen with its presenter. The view asks for a category's items by numeric id
 * through the presenter's get methods. The presenter answers through the matching set method, one
 * for news and one for videos.
 */
package com.solrinix.ntvspor.ui.category

import android.app.Activity
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface CategoryDetailContract {

    interface View : MvpView {
        fun setSelectedCategoryNews(news: List<NewsListingItemModel>)

        fun setSelectedVideoCategoryNews(news: List<VideoNewsListingItemModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getSelectedCategoryNews(categoryID: Int)

        fun getSelectedVideoCategoryNews(categoryID: Int)

        fun onViewPrepared()

        /**
         * Takes the activity so the screen event can be logged against it.
         */
        fun sendGAData(activity: Activity)
    }

}
