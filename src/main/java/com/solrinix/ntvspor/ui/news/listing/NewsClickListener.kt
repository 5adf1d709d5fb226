/*
 * Callback contract that the listing adapters call, passing the tapped news item to onNewsClicked.
 */
package com.solrinix.ntvspor.ui.news.listing

import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel

interface NewsClickListener {

    fun onSeeAllClick(newsModel: NewsListingItemModel)

    fun onNewsClicked(newsModel: NewsListingItemModel)
}
