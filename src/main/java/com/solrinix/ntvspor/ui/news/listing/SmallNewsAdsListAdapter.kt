/*
 * Binds news items and ad views into one RecyclerView and passes a tapped news item to
 * NewsClickListener. getItemViewType returns the position itself, so onCreateViewHolder picks an
 * ad or news holder by position. onBindViewHolder turns the same position into an ad index or a
 * news index before calling that holder's bindView. Each ad's view is attached to its container
 * once, guarded by the ad's isAdded flag. setList, addList and removeList change the news list by
 * reference and redraw every row, while the ads stay as constructed.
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

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.model.ImageTypes
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper

/**
 * Mixes news rows with ad rows. Positions 3, 7, 11, 15 and 19 hold ads while there are ads, and
 * every other position holds a news item.
 */
class SmallNewsAdsListAdapter(
        private val context: Context,
        private val adList: List<GAdItemModel>,
        private var list: MutableList<NewsListingItemModel>,
        private val clickListener: NewsClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private val screenHeight: Int = ScreenUtils.getScreenHeight(context)
    private val screenWidth: Int = ScreenUtils.getScreenWidth(context)
    private val isTablet: Boolean = ScreenUtils.isTablet(context)

    /**
     * Minimum gap in milliseconds between accepted clicks, tracked separately by each news holder.
     */
    private val CLICK_TIME_INTERVAL: Long = 500
    // Ads fill every fourth slot of the first 20 positions, so at most five of them are placed.
    private val adSlots = minOf(adList.size, 5)

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        // Starts at creation time, so a click within 500 ms of the holder being created is ignored
        // as well.
        private var mLastClickTime: Long = System.currentTimeMillis()

        // Takes a news index, not an adapter position: onBindViewHolder has already subtracted the
        // ad rows, and the same index is used for the item, its picture and the click.
        fun bindView(position: Int) {
            super.onBind(position)
            val imageContainer = itemView.findViewById(R.id.image_container) as RelativeLayout

            // Image width follows the card height and the configured aspect ratio
            val imageContainerParams = imageContainer.getLayoutParams()
            imageContainerParams.width = (itemView.getLayoutParams().height.toDouble() / Config.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(R.id.image_container).setLayoutParams(imageContainerParams)

            // The category row shows only when a category title is present.
            if (Utility.isNotNullOrEmpty(list[position].categoryTitle)) {
                itemView.findViewById<LinearLayout>(R.id.category_container).visibility = View.VISIBLE
                (itemView.findViewById(R.id.news_category) as TextView).setText(list[position].categoryTitle)
            } else {
                itemView.findViewById<LinearLayout>(R.id.category_container).visibility = View.GONE
            }

            (itemView.findViewById(R.id.news_title) as TextView).setText(list[position].contentTitle)

            AppUtils.setListItemImageGlide(context,
                    list[position].smallPictureURL,
                    itemView.findViewById<ImageView>(R.id.news_image),
                    ImageTypes.SMALL.size)

            if (Config.EnableNewsIcon) {
                val model = list[position]

                // Exact string match; any other content type, null included, hides the icon area.
                if (model.contentType == "video") {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(
                        ResourcesCompat.getDrawable(context.resources, R.drawable.icon_video, null))
                } else if (model.contentType == "foto") {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(
                        ResourcesCompat.getDrawable(context.resources, R.drawable.icon_photo_gallery, null))
                    itemView.findViewById<TextView>(R.id.video_duration).visibility = View.GONE
                }
                else {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.GONE
                }
            }

            // Ignore clicks that follow too quickly after the previous one
            itemView.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return@setOnClickListener
                }
                mLastClickTime = now

                clickListener.onNewsClicked(list[position])
            }
        }

        override fun clear() {

        }
    }

    inner class AdsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Takes an ad index from 0 to adSlots - 1, computed by onBindViewHolder as position / 4;
         * e.g. with at least three ads, position 11 binds adList[2].
         */
        fun bindView(position: Int) {
            super.onBind(position)
            val ad = adList[position]
            try {
                // A view can have only one parent, so each ad view is attached and loaded on its
                // first bind only; later binds of that slot leave it as it is.
                if (!ad.isAdded) {
                    val tagString = ad.tagString
                    // Without a tag string the view is still attached, but no ad request is sent.
                    val request = if (tagString != null) {
                        AdvertisementHelper.getPublisherAdRequest(tagString, "", "mpu1")
                    } else {
                        null
                    }
                    (itemView.findViewById(R.id.ad_container) as RelativeLayout).addView(ad.adView)
                    if (request != null) {
                        ad.adView?.loadAd(request)
                    }
                    ad.isAdded = true
                    // The params are read after addView, so they are RelativeLayout params.
                    var params = (ad.adView?.getLayoutParams()
                            as RelativeLayout.LayoutParams)
                    // Centers the ad view within the ad container.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    ad.adView?.setLayoutParams(params)
                }
            } catch (e: Exception) {
            }
        }

        override fun clear() {

        }
    }

    /**
     * viewType is the adapter position (see getItemViewType), so the same slot arithmetic as
     * onBindViewHolder decides between a news holder and an ad holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_list, parent, false)

        val layoutParams = layoutView.layoutParams

        if (isTablet) {
            layoutParams.height = (screenWidth * Config.SmallCardTabletScreenWidthRatio).toInt()
        } else {
            layoutParams.height = (screenWidth * Config.SmallCardScreenWidthRatio).toInt()
        }

        layoutView.layoutParams = layoutParams

        // Every fourth row is an ad slot until the placed ads run out
        return if (viewType % 4 == 3) {
            // E.g. with two ads, position 7 gives 7 / 4 = 1, which is below 2, so it gets an ad
            // holder, while position 11 gives 2 and gets a news holder.
            if (viewType / 4 >= adSlots) {
                ViewHolder(layoutView)
            } else {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_advertisement, parent, false)
                AdsViewHolder(view)
            }
        } else {
            ViewHolder(layoutView)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Up to the last ad slot, news index is position - position / 4. For example, position 18
        // maps to 14. After it, it is position minus the placed ads, so with five ads 20 maps
        // to 15.
        if (position % 4 == 3) {
            // Past the last ad, a fourth-slot position is plain news: with five ads, position 23
            // gives 23 / 4 = 5 and binds news item 18.
            if (position / 4 >= adSlots) {
                (holder as ViewHolder).bindView(position - adSlots)
            } else {
                (holder as AdsViewHolder).bindView(position / 4)
            }
        } else {
            // E.g. with at least one ad, position 5 binds news item 4, since one ad row comes
            // before it.
            if (position / 4 >= adSlots) {
                (holder as ViewHolder).bindView(position - adSlots)
            } else {
                (holder as ViewHolder).bindView(position - (position / 4))
            }
        }
    }

    override fun getItemCount(): Int {
        // Only the placed ads that have three news items before their slot are counted. With five
        // ads and 30 news items this gives 35 rows, with five ads and 4 news items 5 rows.
        return list.size + minOf(adSlots, list.size / 3)
    }

    fun removeList() {
        // Assigns a new empty list rather than clearing the old one, so a list passed in earlier
        // is not changed; adList is kept.
        this.list = ArrayList()
        notifyDataSetChanged()
    }

    fun setList(list: MutableList<NewsListingItemModel>) {
        // Keeps the caller's list itself, not a copy; the ad list and adSlots stay as constructed.
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Appends into the current list in place, so a list handed to the constructor or setList grows
     * too, then redraws all rows.
     */
    fun addList(list: MutableList<NewsListingItemModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            this.list!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and onCreateViewHolder can read the position from viewType.
        return position
    }
}
