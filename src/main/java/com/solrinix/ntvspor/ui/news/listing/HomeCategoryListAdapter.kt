/*
 * Renders each group of news items as one category block. The group's first item fills a large
 * card with the category title and image, and the remaining items go to a nested vertical list run
 * by SmallNewsListAdapter. Taps on the large card and on the see-all button both pass the group's
 * first item to the NewsClickListener. Any exception while binding is printed, and the row keeps
 * whatever was set before the failure.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.ImageTypes
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import kotlinx.android.synthetic.main.item_category_container.view.*
import java.util.Locale

class HomeCategoryListAdapter(
    private val context: Context,
    private var list: List<List<NewsListingItemModel>>,
    private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * A single view type makes every CategoryHolder interchangeable in the recycle pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return CategoryHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_container, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as CategoryHolder).bindViews(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CategoryHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {

        }

        // First item fills the large card, the rest go to the small sub list
        fun bindViews(news: List<NewsListingItemModel>) {
            // Every non-empty group is bound, so a reused row never keeps another group's content:
            // the first item fills the large card, the rest (none for a single item) the sub list.
            if (news.isNotEmpty()) {

                try {
                    if (news.size > 0) {
                        // The Turkish locale maps a dotted i to İ; e.g. "bisiklet" becomes
                        // "BİSİKLET".
                        itemView.category_title.text = news[0].categoryTitle?.toUpperCase(Locale("tr", "TR"))
                        val mLayoutManager = LinearLayoutManager(context)

                        itemView.large_card.news_title.text = news[0].contentTitle

                        // The large image height is the screen width times TabletImageRatio on
                        // tablets or ImageRatio on phones.
                        val layoutParams = itemView.large_card.image_container.layoutParams
                        if (ScreenUtils.isTablet(context)) {
                            layoutParams.height = (ScreenUtils.getScreenWidth(context) * Config.TabletImageRatio).toInt()
                        } else {
                            layoutParams.height = (ScreenUtils.getScreenWidth(context) * Config.ImageRatio).toInt()
                        }
                        itemView.large_card.image_container.layoutParams = layoutParams
                        itemView.large_card.xlarge_category_container.visibility = View.GONE

                        AppUtils.setListItemImageGlide(context, news[0].bigPictureURL, itemView.large_card.news_image, ImageTypes.BIG.size)

                        itemView.large_card.setOnClickListener {
                            clickListener.onNewsClicked(news[0])
                        }

                        itemView.category_sub_news_recycler.layoutManager = mLayoutManager
                        // Works on a copy, so the caller's group keeps its first item; e.g. a
                        // group of 5 leaves 4 rows in the sub list.
                        val newList = news.toMutableList()
                        newList.removeAt(0)
                        itemView.category_sub_news_recycler.adapter =
                            SmallNewsListAdapter(context, newList.toMutableList(), clickListener)

                        val mMarginItemDecoration =
                            context.resources?.let { MarginItemDecoration(it.getDimension(R.dimen.home_item_space).toInt()) }

                        // Recycled holders keep their decorations, so the margin is added only
                        // once instead of stacking on each bind.
                        if (itemView.category_sub_news_recycler.itemDecorationCount == 0 && mMarginItemDecoration != null) {
                            itemView.category_sub_news_recycler.addItemDecoration(mMarginItemDecoration)
                        }

                        itemView.see_all_button.setOnClickListener {
                            clickListener.onSeeAllClick(news[0])
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
