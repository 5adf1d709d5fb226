/*
 * Shows recommendation models as small news rows in a RecyclerView, with each row's height derived
 * from the screen width and its image width derived from that height. The list is held in a
 * nullable field: getItemCount treats null as empty, and setList, addList and removeList replace,
 * extend or drop it and then redraw every row. onBind reads the item at the bound position and
 * fills title, category label and thumbnail. Taps pass through a 500 ms per-holder debounce before
 * the item goes to the EngageyaClickCallback.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.engageya.EngageyaRecommendationModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import kotlinx.android.synthetic.main.item_news_small_list.view.*

class EngageyaListAdapter(
    private val context: Context,
    private var list: List<EngageyaRecommendationModel>?,
    private val clickListener: EngageyaClickCallback
) : RecyclerView.Adapter<BaseViewHolder>() {
    // Minimum gap in milliseconds between two accepted taps on the same row holder.
    private val CLICK_TIME_INTERVAL: Long = 500

    // Each position is its own view type, so a holder is only ever reused for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // Row height is 14% of screen width on tablets and 24% on phones; e.g. a 1080 px wide phone
    // gives 259 px (1080 × 0.24 = 259.2).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_list, parent, false)
        val layoutParams = view.layoutParams
        if (ScreenUtils.isTablet(context)) {
            layoutParams.height = (ScreenUtils.getScreenWidth(context) * 0.14).toInt()
        } else {
            layoutParams.height = (ScreenUtils.getScreenWidth(context) * 0.24).toInt()
        }
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }


    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Set to the creation time, so taps in the first 500 ms after a holder is created are
         * ignored too.
         */
        private var mLastClickTime: Long = 0

        init {
            mLastClickTime = System.currentTimeMillis()
        }

        override fun onBind(position: Int) {
            super.onBind(position)

            var realPos = position

            itemView.news_title.text = Html.fromHtml(list!![realPos].title)
            itemView.news_category_view.visibility = View.GONE


            // The label comes from displayName first, else from the first metatag upper-cased;
            // with neither, the category view stays GONE as set just above. Only the displayName
            // branch shows category_container.
            if (list!![realPos].displayName != null) {

                itemView.news_category.text = Html.fromHtml(list!![realPos].displayName)

                itemView.news_category_view.visibility = View.VISIBLE
                itemView.category_container.visibility = View.VISIBLE

            } else if (
                list!![realPos].metatagLabels != null &&
                list!![realPos].metatagLabels!!.isNotEmpty()
            ) {

                itemView.news_category.text = list!![realPos].metatagLabels!![0].toUpperCase()
                itemView.news_category_view.visibility = View.VISIBLE
            }

            // Relative thumbnail paths get an https scheme prefix
            val url = if (list!![realPos].thumbnail_path != null && list!![realPos].thumbnail_path!!.length > 4 &&
                list!![realPos].thumbnail_path!!.substring(0, 4).contains("http")
            ) {
                list!![realPos].thumbnail_path
            } else {
                "https:" + list!![realPos].thumbnail_path
            }

            val layoutParams = itemView.image_container.layoutParams
            // Uses the row height fixed in onCreateViewHolder, so the image keeps
            // Config.ImageRatio relative to the row.
            layoutParams.width = (itemView.layoutParams.height / Config.ImageRatio).toInt()
            itemView.image_container.layoutParams = layoutParams
            AppUtils.setImageGlide(context, url, itemView.news_image)

            itemView.content_type_image.setColorFilter(Color.WHITE) // White Tint
            // The tap is dropped when under 500 ms have passed since the last accepted one; only
            // accepted taps move mLastClickTime forward.
            itemView.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                val elapsedTime = currentClickTime - mLastClickTime
                if (elapsedTime < CLICK_TIME_INTERVAL) {
                    return@setOnClickListener
                }
                mLastClickTime = currentClickTime

                clickListener.onEngageyaNewsClick(list!![realPos])
            }
        }

        override fun clear() {

        }
    }

    fun removeList() {
        // With a null list getItemCount returns 0, so every row is removed.
        list = null
        notifyDataSetChanged()
    }

    fun setList(list: List<EngageyaRecommendationModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    // When a list is already held, it is cast to MutableList and appended in place, so the held
    // list must be mutable at run time.
    fun addList(list: List<EngageyaRecommendationModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            (this.list as MutableList).addAll(list)
        }
        notifyDataSetChanged()
    }

    interface EngageyaClickCallback {
        fun onEngageyaNewsClick(news: EngageyaRecommendationModel)
    }


}
