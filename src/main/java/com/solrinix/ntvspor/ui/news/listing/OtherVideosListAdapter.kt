/*
 * Lists video-news cards in a RecyclerView and hands a tapped card's model to the caller's
 * OtherVideosClickListener. onCreateViewHolder inflates each card with a pixel height taken from
 * the screen width. ViewHolder.onBind then sizes the image area from that height, fills in the
 * title, picture and content-type icon, and in dark mode restyles the first card. The adapter
 * keeps the backing list by reference, and setList, addList and removeList replace or grow it and
 * redraw every row.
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
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsOtherContentModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.extensions.ViewUtil

class OtherVideosListAdapter : RecyclerView.Adapter<BaseViewHolder> {

    private val context: Context
    /**
     * Nullable only by type: both constructors set it, and getItemCount treats null as zero rows.
     */
    private var list: MutableList<VideoNewsOtherContentModel>?
    private val screenHeight: Int
    private val screenWidth: Int
    private val isTablet: Boolean
    private val clickListener: OtherVideosClickListener

    /**
     * Milliseconds that must pass between two accepted clicks; each holder keeps its own
     * last-click time.
     */
    private val CLICK_TIME_INTERVAL: Long = 500
    /**
     * False unless the four-argument constructor sets it; while false, onBind leaves the title
     * colors and background as the layout defines them.
     */
    private var isDark: Boolean = false

    interface OtherVideosClickListener {
        fun onOtherVideoClick(video: VideoNewsOtherContentModel)
    }

    /**
     * Screen metrics are read once here, so cards keep the sizes computed for the screen at
     * construction time.
     */
    constructor(context: Context, list: MutableList<VideoNewsOtherContentModel>, clickListener: OtherVideosClickListener) {
        this.context = context
        this.list = list
        screenHeight = ScreenUtils.getScreenHeight(context)
        screenWidth = ScreenUtils.getScreenWidth(context)
        isTablet = ScreenUtils.isTablet(context)
        this.clickListener = clickListener
    }

    constructor(context: Context, list: MutableList<VideoNewsOtherContentModel>, clickListener: OtherVideosClickListener, isDark: Boolean) : this(context, list, clickListener) {
        this.isDark = isDark
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Starts at creation time, so clicks soon after the holder is created are dropped too: if
         * the holder is created at 1000 ms, a click at 1300 ms is ignored and one at 1600 ms goes
         * through.
         */
        private var mLastClickTime: Long = System.currentTimeMillis()

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun onBind(position: Int) {
            super.onBind(position)

            val imageContainer = itemView.findViewById(R.id.image_container) as RelativeLayout

            // Image width follows the card height and the configured aspect ratio
            val imageContainerParams = imageContainer.layoutParams
            // The card height is always a pixel value set in onCreateViewHolder; e.g. 270 px with
            // an ImageRatio of 0.75 gives a 360 px wide image.
            imageContainerParams.width = (itemView.layoutParams.height.toDouble() / Config.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(R.id.image_container).layoutParams = imageContainerParams

            if (isDark) {
                // Only position 0 gets the highlight background and the white title; a holder
                // rebound to another row gets the layout's plain styling back.
                if (position == 0) {
                    val newsTitleContainer = itemView.findViewById(R.id.news_title_container) as LinearLayout
                    ViewUtil.backgroundColor(newsTitleContainer, R.color.turkiye)
                    (itemView.findViewById(R.id.news_title) as TextView).setTextColor(context.resources.getColor(R.color.white))
                } else {
                    (itemView.findViewById(R.id.news_title_container) as LinearLayout).background = null
                    (itemView.findViewById(R.id.news_title) as TextView).setTextColor(context.resources.getColor(R.color.text_primary))
                }
            }

            val title = itemView.findViewById(R.id.news_title) as TextView
            title.text = list!![position].title

            AppUtils.setListItemImageGlide(context,
                    list!![position].imageUrl,
                    itemView.findViewById<ImageView>(R.id.news_image),
                    ImageTypes.SMALL.size)

            // When the flag is off, the icon area is left at the layout's default visibility.
            if (Config.EnableNewsIcon) {
                val model = list!![position]

                // Types are compared as exact strings; any other value, null included, hides the
                // whole icon area.
                if (model.contentType == "video") {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.icon_video, null))
                } else if (model.contentType == "foto") {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.content_type_image).setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.icon_photo_gallery, null))
                    // Only this branch touches the duration label; the other branches leave its
                    // visibility as it was.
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

                clickListener.onOtherVideoClick(list!![position])
            }
        }

        override fun clear() {

        }
    }

    /**
     * Runs once per new holder and fixes the card's pixel height from the screen width; e.g. a
     * 1080 px wide phone with a ratio of 0.25 gets 270 px cards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_horizontal_list, parent, false)

        val layoutParams = layoutView.layoutParams

        if (isTablet) {
            layoutParams.height = (screenWidth * Config.SmallCardTabletScreenWidthRatio).toInt()
        } else {
            layoutParams.height = (screenWidth.toDouble() * Config.SmallCardScreenWidthRatio).toInt()
        }

        layoutView.layoutParams = layoutParams

        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun removeList() {
        // Assigns a new empty list rather than clearing the old one, so a list a caller passed in
        // earlier is not changed.
        this.list = ArrayList()
        notifyDataSetChanged()
    }

    fun setList(list: MutableList<VideoNewsOtherContentModel>) {
        // Keeps the caller's list itself, not a copy, so later addList calls append into that same
        // list.
        this.list = list
        notifyDataSetChanged()
    }

    fun addList(list: MutableList<VideoNewsOtherContentModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            this.list!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // One view type for all rows, so any holder can be recycled for any position, and onBind
        // has to reset whatever it changes.
        return 0
    }
}
