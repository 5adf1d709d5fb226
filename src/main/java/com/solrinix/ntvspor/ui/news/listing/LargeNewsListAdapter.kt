/*
 * Shows news items in a RecyclerView as full-width rows, each with a title, category, big picture
 * and an optional content-type badge. The adapter keeps one mutable list: setList replaces it,
 * addList extends it and removeList empties it, and each of them calls notifyDataSetChanged so
 * every visible row binds again. onCreateViewHolder fixes the row height once, when the row is
 * inflated. onBindViewHolder hands the position to the holder's onBind, which reads the list at
 * that position and passes the tapped item to the NewsClickListener.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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

class LargeNewsListAdapter(private val context: Context, private var list: MutableList<NewsListingItemModel>, private val clickListener: NewsClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private val screenHeight : Int = ScreenUtils.getScreenHeight(context)
    private val screenWidth : Int = ScreenUtils.getScreenWidth(context)
    private val isTablet : Boolean = ScreenUtils.isTablet(context)

    /**
     * Minimum gap in milliseconds between two accepted taps on the same row.
     */
    private val CLICK_TIME_INTERVAL: Long = 500

    /**
     * Stays false unless the four-argument constructor sets it.
     */
    private var isDark = false

    constructor(context: Context, list: MutableList<NewsListingItemModel>, clickListener: NewsClickListener, isDark: Boolean): this(context, list, clickListener) {
        this.isDark = isDark
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same view type, so any holder can be recycled for any position.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_large_list, parent, false)
        val params = view.layoutParams

        // Row height is the screen width times a ratio, with tablets using TabletImageRatio. For
        // example, a 1080 px wide screen with a ratio of 0.5 gives 540 px.
        if (ScreenUtils.isTablet(context)) params.height = (ScreenUtils.getScreenWidth(context).toDouble() * Config.TabletImageRatio).toInt()
        else params.height = (ScreenUtils.getScreenWidth(context).toDouble() * Config.ImageRatio).toInt()

        // Assigning the params back makes the view pick up the changed height.
        view.layoutParams = params
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Returns 0 for an empty list and the list size otherwise.
        return if (list?.isEmpty() == true) {
            0
        } else {
            list.size
        }
    }

    fun removeList() {
        // A new ArrayList, so later addList calls append to a fresh list and not to one a caller
        // still holds.
        list = ArrayList()
        notifyDataSetChanged()
    }

    fun setList(list: MutableList<NewsListingItemModel>) {
        // Stores the caller's list by reference, so a later addList also grows the caller's list
        // object.
        this.list = list
        notifyDataSetChanged()
    }

    fun addList(list: MutableList<NewsListingItemModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            // Appends in place and then refreshes every row, not only the new ones.
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Starts at the holder's creation time, so a tap within 500 ms of creation is ignored as
         * well. The timestamp belongs to each holder, so taps on different rows don't block each
         * other.
         */
        private var mLastClickTime: Long = System.currentTimeMillis()

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun clear() {}

        override fun onBind(position: Int) {
            super.onBind(position)

            (itemView.findViewById<View>(R.id.news_title) as TextView).text = list[position].contentTitle
            (itemView.findViewById<View>(R.id.news_category) as TextView).text = list[position].categoryTitle

            // Loads bigPictureURL into news_image at the BIG size.
            AppUtils.setListItemImageGlide(context, list!![position].bigPictureURL, itemView.findViewById(R.id.news_image), ImageTypes.BIG.size)

            // When the flag is off, content_type_view keeps whatever visibility the layout or an
            // earlier bind gave it.
            if (Config.EnableNewsIcon) {
                val content = list[position].contentType

                // "video" and "foto" show the badge with their own icon and hide the duration
                // text. Any other value hides the badge. The else branch matters because a
                // recycled holder may still show the badge from its previous item.
                if (content == "video") {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    (itemView.findViewById<View>(R.id.content_type_image) as ImageView).setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))
                    (itemView.findViewById<View>(R.id.video_duration) as TextView).visibility = View.GONE
                } else if (content == "foto") {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.VISIBLE
                    (itemView.findViewById<View>(R.id.content_type_image) as ImageView).setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))
                    (itemView.findViewById<View>(R.id.video_duration) as TextView).visibility = View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.content_type_view).visibility = View.GONE
                }
            }

            // The category container is hidden on every bind, even though its text was set above.
            itemView.findViewById<LinearLayout>(R.id.news_category_container).visibility = View.GONE

            // The listener is replaced on each bind and captures the position passed to this bind.
            itemView.setOnClickListener { v: View ->
                val currentClickTime: Long = System.currentTimeMillis()

                // ignore repeated taps within the click interval
                if (currentClickTime - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return@setOnClickListener
                }
                // Only accepted taps move the timestamp. With the holder created at -1000, taps at
                // 0, 300 and 600 go as follows: 0 is accepted (a gap of 1000), 300 is ignored (a
                // gap of 300, under 500) and 600 is accepted (a gap of 600).
                mLastClickTime = currentClickTime

                clickListener.onNewsClicked(list!![position])
            }
        }
    }
}
