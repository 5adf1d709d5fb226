/*
 * Supplies the tablet headline pages to a ViewPager, inflating one page per news item and using
 * the inflated view itself as the page key. The list lives in carouselNews: setList replaces it
 * with a copy, addList appends to it and removeList clears it. Each of these calls
 * notifyDataSetChanged, so the pager re-reads getCount. Clicks on all pages share one timestamp,
 * so rapid taps across different pages are debounced together.
 */
package com.solrinix.ntvspor.ui.main.home.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils

import java.util.Locale

class MainCarouselTabletPagerAdapter(
    private val mContext: Context,
    private val clickListener: NewsClickListener
) : PagerAdapter() {

    private var carouselNews: MutableList<NewsListingItemModel>? = null
    /**
     * Starts at construction time, so a click within 800 ms of creating the adapter is also
     * ignored.
     */
    private var mLastClickTime = System.currentTimeMillis()
    private val CLICK_TIME_INTERVAL: Long = 800
    val screenHeight = ScreenUtils.getScreenHeight(mContext)
    val screenWidth = ScreenUtils.getScreenWidth(mContext)

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(mContext).inflate(
                R.layout.item_dynamic_headline_list,
                collection,
                false
            ) as ViewGroup

        // The page is inflated without attaching and then added by hand, because PagerAdapter
        // expects instantiateItem to place the page in the container itself.
        collection.addView(layout)
        val carouselImage = layout.findViewById(R.id.carousel_image) as ImageView
        val carouselTitle = layout.findViewById(R.id.carousel_title) as TextView
        val carouselCategory = layout.findViewById(R.id.carousel_category) as TextView
        val carouselOverlay = layout.findViewById(R.id.carousel_overlay) as View
        val carouselDescription = layout.findViewById(R.id.news_sub_title) as TextView
        val carouselSubTitleCont = layout.findViewById(R.id.news_sub_title_container) as LinearLayout
        val gradientView = layout.findViewById(R.id.gradient_view) as View


        val params = layout.layoutParams
        val ratio = if (ScreenUtils.isTablet(mContext)) Config.TabletImageRatio else Config.ImageRatio
        params.height = (screenWidth * ratio).toInt()
        layout.layoutParams = params

        // With no list set, the page is still added and sized but left blank.
        carouselNews?.get(position)?.let { news ->
            carouselTitle.text = news.contentTitle.toUpperCase(Locale("tr", "TR"))
            carouselCategory.text = news.categoryTitle

            val subTitleCont = carouselSubTitleCont.layoutParams
            // The cast fails with ClassCastException unless the subtitle container's parent is a
            // RelativeLayout.
            subTitleCont as RelativeLayout.LayoutParams

            AppUtils.setImageGlide(
                mContext,
                news.bigPictureURL,
                carouselImage
            )

            carouselTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f)

            // clicks closer together than CLICK_TIME_INTERVAL are ignored
            layout.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                val elapsedTime = currentClickTime - mLastClickTime
                // Example: a click 500 ms after the last accepted one is dropped and does not
                // reset the timer. A click at 900 ms opens the news and becomes the new reference.
                if (elapsedTime < CLICK_TIME_INTERVAL) return@setOnClickListener
                mLastClickTime = currentClickTime
                clickListener.onNewsClicked(news)
            }

        }

        return layout

    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return carouselNews?.size ?: 0
    }

    fun removeList() {
        this.carouselNews = null
        notifyDataSetChanged()
    }

    fun setList(list: List<NewsListingItemModel>) {
        this.carouselNews = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * If no list has been set, nothing is appended, though the pager is still notified.
     */
    fun addList(list: List<NewsListingItemModel>) {
        this.carouselNews?.addAll(list)
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return carouselNews?.get(position)?.contentTitle.toString()
    }

    /**
     * Identity comparison matches the key returned by instantiateItem, which is the page view
     * itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`

    }


}
