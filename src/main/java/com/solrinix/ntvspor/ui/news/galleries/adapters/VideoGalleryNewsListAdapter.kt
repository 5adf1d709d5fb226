/*
 * Feeds a RecyclerView with video news items, either as small program-list rows or as large cards
 * depending on isProgram, and when ads are supplied it puts an ad in every fourth position until
 * the placed ads run out. Because getItemViewType returns the position itself, onCreateViewHolder
 * sees the position and picks a layout and holder from it. onBindViewHolder then maps the same
 * position back to a news index or an ad index with the same % 4 and / 4 tests, so those two
 * methods and getItemCount must change together. The holders size their image containers from the
 * screen, bind the heading and image, and pass clicks to VideoNewsClickListener, while ad holders
 * attach each ad's view only once.
 */
package com.solrinix.ntvspor.ui.news.galleries.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.model.ImageTypes
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * The primary constructor leaves adList empty; the secondary one fills it, and getItemCount and
 * the holder choice read adList at the moment they are called.
 */
class VideoGalleryNewsListAdapter(private val context: Context,
                                  private val newsList: List<VideoNewsListingItemModel>,
                                  private val clickListener: VideoNewsClickListener,
                                  private val isProgram : Boolean) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * While this is empty, all ad logic is off and every position is used directly as a news
     * index.
     */
    var adList: List<GAdItemModel> = ArrayList()
    // Ads fill every fourth slot of the first 20 positions, so at most five of them are placed.
    private val adSlots get() = minOf(adList.size, 5)
    constructor(context: Context,
                adList: List<GAdItemModel>,
                newsList: List<VideoNewsListingItemModel>,
                clickListener: VideoNewsClickListener,
                isProgram: Boolean) : this(context,newsList, clickListener, isProgram) {
        this.adList = adList
    }
    val screenHeight = ScreenUtils.getScreenHeight(context)
    /**
     * Read once at construction; both the large card's image height and the program row height are
     * derived from it.
     */
    val screenWidth = ScreenUtils.getScreenWidth(context)
    /**
     * Picks the row height ratio in program mode.
     */
    private val isTablet = ScreenUtils.isTablet(context)

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bindView(position: Int) {

            super.onBind(position)

            val paramsContainer = itemView.findViewById<RelativeLayout>(R.id.image_container)
                    .layoutParams
            // The container width follows the row height set in onCreateViewHolder, divided by
            // Config.ImageRatio, while the large card uses width times that ratio, so both images
            // keep the same shape.
            paramsContainer.width = (itemView.layoutParams.height / Config.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams = paramsContainer

            itemView.findViewById<TextView>(R.id.news_title)
                    .text = newsList[position].heading

            AppUtils.setListItemImageGlide(context, newsList[position].smallPictureURL,
                    itemView.findViewById<ImageView>(R.id.news_image), ImageTypes.SMALL.size)

            // The captured position is already the news index computed by onBindViewHolder, not
            // the adapter position.
            itemView.setOnClickListener { clickListener.onVideoNewsClicked(newsList[position]) }
        }

        override fun clear() {}
    }

    inner class LargeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Starts at construction time, so a click within 500 ms of the holder being created is
         * also dropped.
         */
        private var mLastClickTime = System.currentTimeMillis()
        private val CLICK_TIME_INTERVAL: Long = 500

        fun bindView(position: Int) {

            super.onBind(position)

            val paramsContainer = itemView.findViewById<RelativeLayout>(R.id.image_container)
                    .layoutParams
            // The height comes from the screen width rather than from the item's own width.
            paramsContainer.height = (screenWidth * Config.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams = paramsContainer

            // When the list is null or empty nothing is bound, not even the click listener.
            if (Utility.isNotNullOrEmpty(newsList)) {
                itemView.findViewById<TextView>(R.id.news_title).text =
                        newsList[position].heading
                itemView.findViewById<TextView>(R.id.news_category).text =
                        newsList[position].categoryTitle
                AppUtils.setImageGlide(context, newsList[position].bigPictureURL, itemView.findViewById<ImageView>(R.id.news_image))
                itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                // Every card is marked with the video icon and the duration label is hidden.
                itemView.findViewById<ImageView>(R.id.content_type_image)
                    .setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))
                itemView.findViewById<TextView>(R.id.video_duration).visibility = View.GONE
                itemView.setOnClickListener {
                    // Ignore clicks that follow the last accepted one too quickly
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - mLastClickTime < CLICK_TIME_INTERVAL) return@setOnClickListener
                    mLastClickTime = currentClickTime
                    clickListener.onVideoNewsClicked(newsList[position])
                }
            }
        }

        override fun clear() {}
    }

    inner class AdsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bindView(position: Int) {
            super.onBind(position)
            // Here position is the ad index, position / 4 from onBindViewHolder, so slot 3 uses
            // adList[0] and slot 7 uses adList[1].
            val gAdItemModel = adList[position]
            try {
                // isAdded stops the ad view from being added again when this holder is rebound,
                // since Android's addView throws if the view already has a parent.
                if (!gAdItemModel.isAdded) {
                    val tagString = gAdItemModel.tagString
                    var publisherAdRequest: AdManagerAdRequest? = null
                    // Without a tag no request is built, and the view is attached without loading
                    // an ad.
                    if (tagString != null) {
                        publisherAdRequest = AdvertisementHelper.getPublisherAdRequest(tagString, "", "mpu1")
                    }
                    itemView.findViewById<RelativeLayout>(R.id.ad_container).addView(gAdItemModel.adView)
                    if (publisherAdRequest != null) {
                        gAdItemModel.adView?.loadAd(publisherAdRequest)
                    }
                    gAdItemModel.isAdded = true
                    // The cast depends on addView into the RelativeLayout container having given
                    // the view RelativeLayout params, so centering has to come after attaching.
                    val relParams = gAdItemModel.adView?.layoutParams as RelativeLayout.LayoutParams
                    relParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    gAdItemModel.adView?.layoutParams = relParams
                }
            } catch (e: Exception) {

            }
        }

        override fun clear() {

        }
    }

    /**
     * Receives the bound news item, not its position.
     */
    interface VideoNewsClickListener {
        fun onVideoNewsClicked(newsModel: VideoNewsListingItemModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so onCreateViewHolder receives the position and
        // RecyclerView only reuses a holder at the position it was made for.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_news_large_card_list, parent, false)


        val viewHolder: BaseViewHolder
        // Non-program lists use the large card layout and LargeViewHolder.
        if (!isProgram) {
            itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_news_large_card_list, parent, false)



        } else {
            itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_news_small_list, parent, false)
            // The row height is a fixed fraction of the screen width, with a separate ratio on
            // tablets, and ViewHolder later derives the image width from this height.
            val paramsNews = itemView.layoutParams
            if (isTablet) {
                paramsNews.height = (screenWidth * Config.SmallCardTabletScreenWidthRatio).toInt()
            } else {
                paramsNews.height = (screenWidth * Config.SmallCardScreenWidthRatio).toInt()
            }
            itemView.layoutParams = paramsNews
        }

        // Without ads, the holder type depends only on isProgram.
        if (adList.isEmpty()) {
            viewHolder = when {
                isProgram -> ViewHolder(itemView)
                else -> LargeViewHolder(itemView)
            }
            return viewHolder
        } else {


            // Every fourth slot shows an ad until the placed ads run out
            if (viewType % 4 == 3) {
                // Once viewType / 4 reaches adSlots, a position that would have held an ad becomes
                // a news row.
                if (viewType / 4 >= adSlots) {
                    viewHolder = when {
                        isProgram -> ViewHolder(itemView)
                        else -> LargeViewHolder(itemView)
                    }
                } else {
                    // The ad layout replaces the news layout inflated above.
                    itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_advertisement, parent, false)
                    viewHolder = AdsViewHolder(itemView)
                }

            } else {
                viewHolder = when {
                    isProgram -> ViewHolder(itemView)
                    else -> LargeViewHolder(itemView)
                }
            }
        }

        return viewHolder
    }
    /**
     * Ads and news share one position range. The ads are interleaved by the position % 4 rule, and
     * only the placed ones with three news items before their slot are counted.
     */
    override fun getItemCount() = newsList.size + minOf(adSlots, newsList.size / 3)


    /**
     * This must apply the same tests as onCreateViewHolder, because the cast to AdsViewHolder
     * relies on that method having created one for the same position. With ten news items and five
     * ads, getItemCount gives 10 + min(5, 3) = 13: positions 3, 7 and 11 are ads, and position 12
     * binds news item 12 - 3 = 9, the last one.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // With no ads, position and news index are the same.
        if (adList.isEmpty()) {
            when(holder) {
                is ViewHolder -> holder.bindView(position)
                is LargeViewHolder -> holder.bindView(position)
            }
        } else {
            if (position % 4 == 3) {
                // With two ads, positions 3 and 7 show ads, and position 11 binds news item 11 - 2
                // = 9, right after item 8 at position 10.
                if (position / 4 >= adSlots) {
                    when(holder) {
                        is ViewHolder -> holder.bindView(position - adSlots)
                        is LargeViewHolder -> holder.bindView(position - adSlots)
                    }

                } else {
                    (holder as AdsViewHolder).bindView(position/4)
                }
            } else {
                // After the last ad slot the news index is the position minus the placed ads. With
                // five ads, position 20 binds news item 15.
                if (position / 4 >= adSlots) {
                    when(holder) {
                        is ViewHolder -> holder.bindView(position - adSlots)
                        is LargeViewHolder -> holder.bindView(position - adSlots)
                    }
                } else {
                    // Before that the news index skips the ads seen so far. For example,
                    // position 5 gives 4 and position 18 gives 14.
                    when(holder) {
                        is ViewHolder -> holder.bindView(position - position/4)
                        is LargeViewHolder -> holder.bindView(position - position/4)
                    }
                }
            }
        }
    }
}
