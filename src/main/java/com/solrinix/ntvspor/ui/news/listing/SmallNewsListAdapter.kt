/*
 * Shows news items as fixed-height rows, each with a side image, a title, an optional category
 * line and an optional video or photo icon, and passes a tapped item to a NewsClickListener. The
 * adapter sets each row's height from the screen width when the row is created. The ViewHolder
 * then sizes the image from that height on every bind, restyles the first row in dark mode and
 * reads its item from the adapter's shared list. setList and removeList replace that list and
 * addList appends to it, and each one redraws the whole list.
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

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.ImageTypes
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.extensions.ViewUtil

class SmallNewsListAdapter(
        private val context: Context,
        private var list: MutableList<NewsListingItemModel>,
        private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Screen size and tablet status are read once, when the adapter is built, so a later rotation
     * or resize does not change row sizes.
     */
    private val screenHeight = ScreenUtils.getScreenHeight(context)
    private val screenWidth = ScreenUtils.getScreenWidth(context)
    private val isTablet = ScreenUtils.isTablet(context)
    private val CLICK_TIME_INTERVAL = 500L
    /**
     * Only the four-argument constructor sets this to true, so the dark first-row styling runs
     * only for adapters built through it.
     */
    private var isDark: Boolean = false

    constructor(context: Context, list: MutableList<NewsListingItemModel>, clickListener: NewsClickListener, isDark: Boolean) : this(context, list, clickListener) {
        this.isDark = isDark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_small_list, parent, false)

        // Every row gets the same height, taken from the screen width and not the parent. For
        // example, a 1080 px wide screen with a ratio of 0.3 gives 324 px rows.
        val layoutParams = view.layoutParams
        if (isTablet) {
            layoutParams.height = (screenWidth * Config.SmallCardTabletScreenWidthRatio).toInt()
        } else {
            layoutParams.height = (screenWidth * Config.SmallCardScreenWidthRatio).toInt()
        }
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        holder.onBind(position)

    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun removeList() {
        list = ArrayList()
        notifyDataSetChanged()
    }

    fun setList(list: MutableList<NewsListingItemModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * The new items are added to the same list object that was passed to the constructor or to
     * setList, so the caller's list grows as well.
     */
    fun addList(list: MutableList<NewsListingItemModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            this.list!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder
    constructor(itemView: View) : BaseViewHolder(itemView) {
        // This starts at the holder's creation time, so a tap within 500 ms of creating the holder
        // is ignored too. Each holder keeps its own value, so the delay applies per row view and
        // not across rows.
        private var mLastClickTime = System.currentTimeMillis()

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun clear() {

        }

        override fun onBind(position: Int) {
            super.onBind(position)

            // The image container's width comes from the row height set in onCreateViewHolder. For
            // example, a 300 px row with a ratio of 1.5 gives a 200 px wide image.
            val layoutParams: ViewGroup.LayoutParams = itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams

            layoutParams.width = (itemView.layoutParams.height / Config.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams = layoutParams

            // In dark mode the first row gets a red title bar with white title and category text;
            // a holder rebound to another row gets the layout's plain styling back.
            if (isDark && position == 0) {
                val layout: LinearLayout = itemView.findViewById(R.id.news_title_container)
                ViewUtil.backgroundColor(layout, R.color.new_red)
                itemView.findViewById<TextView>(R.id.news_title).setTextColor(context.resources.getColor(R.color.white))
                itemView.findViewById<TextView>(R.id.news_category).setTextColor(context.resources.getColor(R.color.white))
            } else if (isDark) {
                itemView.findViewById<LinearLayout>(R.id.news_title_container).background = null
                itemView.findViewById<TextView>(R.id.news_title).setTextColor(context.resources.getColor(R.color.text_primary))
                itemView.findViewById<TextView>(R.id.news_category).setTextColor(context.resources.getColor(R.color.colorPrimary))
            }

            val item = list!![position]

            // The category row is visible only when a category title exists.
            if (Utility.isNotNullOrEmpty(item.categoryTitle)) {
                itemView.findViewById<LinearLayout>(R.id.category_container).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.news_category).text = item.categoryTitle
            } else {
                itemView.findViewById<LinearLayout>(R.id.category_container).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.news_title).text = item.contentTitle

            AppUtils.setListItemImageGlide(context, item.smallPictureURL, itemView.findViewById(R.id.news_image), ImageTypes.SMALL.size)

            // When the flag is off, the icon views keep whatever visibility and drawable the
            // layout or an earlier bind gave them.
            if (Config.EnableNewsIcon) {
                if (list?.get(position)?.contentType == "video") {

                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.icon_video, null))
                } else if (list?.get(position)?.contentType == "foto") {

                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.icon_photo_gallery, null))
                    itemView.findViewById<TextView>(R.id.video_duration).visibility = View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.GONE
                }
            }

            itemView.setOnClickListener {
                // Ignore clicks that come too soon after the previous one
                val now = System.currentTimeMillis()
                // The time is stored only when a tap is accepted. For example, after a tap at 1000
                // ms, a tap at 1300 ms is dropped and one at 1600 ms goes through.
                if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return@setOnClickListener
                }
                mLastClickTime = now
                // The position is the one captured when this row was last bound, and the item is
                // read from the list at the time of the tap.
                clickListener.onNewsClicked(list!![position])
            }
        }

    }

}
