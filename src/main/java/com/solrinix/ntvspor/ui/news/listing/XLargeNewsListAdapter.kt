/*
 * Shows news items as extra-large cards, with an image sized to the screen width, a title and an
 * optional dark title background. A click passes the item to the NewsClickListener after a 500 ms
 * debounce. The item list is replaced, appended to or emptied by setList, addList and removeList,
 * and each of these triggers a full refresh. The four-argument constructor also turns on the dark
 * style for every row.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.ImageTypes
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils

class XLargeNewsListAdapter(private val context: Context, list: List<NewsListingItemModel>, private val clickListener: NewsClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private var list: List<NewsListingItemModel>? = list

    /**
     * False by default; only the four-argument constructor sets it.
     */
    private var isDark = false

    private val screenHeight = ScreenUtils.getScreenHeight(context)
    private val screenWidth = ScreenUtils.getScreenWidth(context)
    private val isTablet = ScreenUtils.isTablet(context)
    /**
     * Minimum gap, in milliseconds, between two accepted clicks on the same row.
     */
    private val CLICK_TIME_INTERVAL: Long = 500

    constructor(context: Context, list: List<NewsListingItemModel>, clickListener: NewsClickListener, isDark: Boolean) : this(context, list, clickListener) {
        this.isDark = isDark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_xlarge_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun removeList() {
        list = ArrayList()
        notifyDataSetChanged()
    }

    fun setList(list: List<NewsListingItemModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * When the list is null the given list is adopted; otherwise the current list must be a
     * MutableList at runtime to be appended to in place.
     */
    fun addList(list: List<NewsListingItemModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            (this.list as MutableList<NewsListingItemModel>).addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Starts at the holder's creation time, so a click within 500 ms of the holder being
         * created is ignored as well.
         */
        private var mLastClickTime: Long = System.currentTimeMillis()

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun onBind(position: Int) {
            super.onBind(position)

            val imageContainerParams = itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams
            // Height is the screen width times the ratio, truncated to an int; for example, a
            // width of 1080 and a ratio of 0.5 would give 540 px. Tablets use TabletImageRatio.
            if(ScreenUtils.isTablet(context))imageContainerParams.height = (ScreenUtils.getScreenWidth(context).toDouble() * Config.TabletImageRatio).toInt()
            else imageContainerParams.height = (ScreenUtils.getScreenWidth(context).toDouble() * Config.ImageRatio).toInt()
            // Assigning the params back makes the view lay out again with the new height.
            itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams = imageContainerParams
            itemView.findViewById<TextView>(R.id.news_title).text = list!![position].contentTitle
            // The category row is hidden for every item in this card style.
            itemView.findViewById<LinearLayout>(R.id.xlarge_category_container).visibility = View.GONE

            // When isDark is false, the layout's own background is left unchanged.
            if (isDark) {
                    itemView.findViewById<LinearLayout>(R.id.title_container).setBackgroundColor(context.resources.getColor(R.color.dark_card_bg_gray))
            }

            // Loads bigPictureURL at the size given by ImageTypes.BIG.
            AppUtils.setListItemImageGlide(context, list!![position].bigPictureURL, itemView.findViewById<ImageView>(R.id.news_image), ImageTypes.BIG.size)
            itemView.setOnClickListener { v ->
                // Ignore clicks arriving within CLICK_TIME_INTERVAL of the previous one
                val currentClickTime = System.currentTimeMillis()
                if ((currentClickTime - mLastClickTime) < CLICK_TIME_INTERVAL)
                    return@setOnClickListener
                mLastClickTime = currentClickTime
                // Uses the position captured when the row was bound.
                clickListener.onNewsClicked(list!![position])
            }

        }

        override fun clear() {}


    }

    override fun getItemViewType(position: Int): Int {
        // Every position uses view type 0, so there is a single holder kind.
        return 0
    }

}
