/*
 * Shows photo gallery news cards in a RecyclerView, optionally interleaved with advertisement
 * rows. getItemViewType returns the position itself, so onCreateViewHolder and onBindViewHolder
 * both work from the position. From it they decide whether a row is an ad or news and which list
 * index it maps to, so the two methods must stay in step. News rows size their image from the
 * screen width, fill text and image, and report taps through the click listener. Ad rows attach
 * each ad item's view once and start its load.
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
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper

class PhotoGalleryNewsListAdapter(
    private val context: Context,
    private val newsList: List<PhotoNewsListingItemModel>,
    private val clickListener: PhotoNewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Only this constructor sets adList; with the primary one adList stays empty and every row is
     * a news card.
     */
    constructor(context: Context,adList: List<GAdItemModel>, newsList: List<PhotoNewsListingItemModel>, clickListener: PhotoNewsClickListener) : this(context, newsList, clickListener) {
        this.adList = adList
    }

    var adList: List<GAdItemModel> = ArrayList()
    // Ads fill every fourth slot of the first 20 positions, so at most five of them are placed.
    private val adSlots get() = minOf(adList.size, 5)
    /**
     * Both are read once at construction; only the width is used, to size card images.
     */
    val screenHeight: Int = ScreenUtils.getScreenHeight(context)
    val screenWidth: Int = ScreenUtils.getScreenWidth(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_news_large_card_list, parent, false)
        if (adList.isNullOrEmpty()) {
            return ViewHolder(view)
        } else {
            // Every fourth slot holds an advertisement until the placed ads run out
            return when {
                (viewType % 4 == 3)-> if (viewType / 4 >= adSlots) ViewHolder(view) else {
                    // viewType equals the position, so with two placed ads, position 7 gives 7/4 =
                    // 1, below 2, and inflates an ad row, while position 11 gives 2 and falls back
                    // to a news card.
                    val adView = LayoutInflater.from(parent.context).inflate(R.layout.item_advertisement, parent, false)
                    AdsViewHolder(adView)
                }
                else -> ViewHolder(view)
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (adList.isNullOrEmpty()) {
            (holder as ViewHolder).bindView(position)
        } else {
            // With five ads, slots 3, 7, 11, 15 and 19 are ads. The ad index is position/4, so 19
            // maps to 4. The news index is position minus the ads before it, so 6 maps to 5. After
            // the last ad slot, the news index is position minus the placed ads, so with five ads
            // 20 maps to 15.
            when {
                (position % 4 == 3) -> {
                    // A fourth slot past the last ad is news; with two ads, position 11 binds news
                    // index 9, since two ads sit before it.
                    if (position / 4 >= adSlots) (holder as ViewHolder).bindView(position - adSlots)
                    else (holder as AdsViewHolder).bindView(position/4)
                }
                position / 4 >= adSlots -> (holder as ViewHolder).bindView(position - adSlots)
                else-> (holder as ViewHolder).bindView(position - position / 4 )
            }


        }
    }

    /**
     * With 10 news items and 5 ads, 10/3 is 3, so there are 13 rows, with ads at positions 3, 7
     * and 11.
     */
    override fun getItemCount(): Int {
        // The row count includes every news item plus every placed ad that has three news items
        // before its slot.
        return  newsList.size + minOf(adSlots, newsList.size / 3)

    }

    /**
     * Each position gets its own view type, which is how onCreateViewHolder learns the position;
     * RecyclerView then recycles a holder only for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView)  {
        /**
         * Taps closer than 500 ms to the previous accepted one are ignored; since this starts at
         * holder creation, a tap within 500 ms of creation is ignored too.
         */
        private var mLastClickTime = System.currentTimeMillis()
        private val CLICK_TIME_INTERVAL = 500L
        override fun clear() {

        }


        fun bindView(position: Int) {
            super.onBind(position)
            // Height is screen width times Config.ImageRatio, so the image box keeps one aspect
            // ratio on every device width.
            val params :ViewGroup.LayoutParams=itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams
            params.height=(screenWidth * Config.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams=params
            // Views are filled and the click listener is set only when newsList has items.
            if (Utility.isNotNullOrEmpty(newsList)) {
                itemView.findViewById<TextView>(R.id.news_title).text = newsList[position].heading
                itemView.findViewById<TextView>(R.id.news_category).text = newsList[position].categoryTitle
                AppUtils.setImageGlide(context, newsList[position].bigPictureURL, itemView.findViewById(R.id.news_image))
                itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility=View.VISIBLE
                itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))
                itemView.findViewById<TextView>(R.id.video_duration).visibility=View.GONE
                itemView.setOnClickListener{
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - mLastClickTime < CLICK_TIME_INTERVAL) {
                        return@setOnClickListener
                    }
                    mLastClickTime = currentClickTime
                    // position here is the news index from onBindViewHolder, so the click reports
                    // the item shown, not the adapter row.
                    clickListener.onPhotoNewsClicked(newsList[position])
                }
            }
        }
    }
    inner class AdsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {

        }

        /**
         * position here is the ad index, position/4, not the adapter position.
         */
        fun bindView(position: Int) {
            super.onBind(position)
            val item=  adList[position]
            try {
                // The ad view belongs to the item model, so this flag keeps a rebind from adding
                // it to a container or loading it a second time.
                if(!item.isAdded){
                    // With a null tagString no request is built, so the view is still added and
                    // flagged but no ad is loaded.
                    val publisherAdRequest = item.tagString?.let { AdvertisementHelper.getPublisherAdRequest(it, "","mpu1")}
                    itemView.findViewById<RelativeLayout>(R.id.ad_container).addView(item.adView)
                    publisherAdRequest?.let { item.adView?.loadAd(it) }
                    item.isAdded=true
                    (item.adView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE)
                    // Setting the params again applies the centering rule added above.
                    item.adView?.layoutParams = item.adView?.layoutParams
                }

            }catch (ex:Exception){


            }
        }
    }

    interface PhotoNewsClickListener {
        fun onPhotoNewsClicked(newsModel: PhotoNewsListingItemModel)
    }

}
