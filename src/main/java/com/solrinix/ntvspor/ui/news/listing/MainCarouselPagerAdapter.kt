/*
 * Builds the pages of a looping headline carousel on top of LoopPagerAdapter, with one page per
 * news item showing an image, title and category. inflateView creates a page and attaches it to
 * the container, sizes its image holder, fills it from the adapter's own copy of the items and
 * sends taps to NewsClickListener. destroyItem detaches the page again. setList, addList and
 * removeList change that copy and then call notifyDataSetChanged.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.view.loopviewpager.LoopPagerAdapter

class MainCarouselPagerAdapter(private val mContext: Context, private val clickListener: NewsClickListener, itemList: List<NewsListingItemModel>, isInfinite: Boolean) : LoopPagerAdapter<NewsListingItemModel?>(mContext, itemList, isInfinite) {

    /**
     * A copy of itemList, so addList can append without touching the caller's list.
     */
    private var carouselNews: MutableList<NewsListingItemModel>? = itemList.toMutableList()
    /**
     * One timestamp shared by all pages, so an accepted tap on any page blocks taps on every page
     * for 800 ms. Taps within 800 ms of construction are also ignored.
     */
    private var mLastClickTime: Long = System.currentTimeMillis()
    private val CLICK_TIME_INTERVAL: Long = 800
    val screenHeight = ScreenUtils.getScreenHeight(mContext)
    val screenWidth = ScreenUtils.getScreenWidth(mContext)

    override fun inflateView(viewType: Int, collection: ViewGroup?, position: Int): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_main_carousel, collection, false) as ViewGroup
        // The page is added to the container here, and destroyItem's removeView undoes this.
        collection?.addView(view)

        val newsImage = view.findViewById<ImageView>(R.id.news_image)
        val titleView = view.findViewById<TextView>(R.id.title)
        val categoryView = view.findViewById<TextView>(R.id.news_category)
        val categoryContainer = view.findViewById<View>(R.id.news_category_container)
        val imageHolder = view.findViewById<RelativeLayout>(R.id.image_holder)
        val secondTitle = view.findViewById<TextView>(R.id.secondTitle)

        val params: ViewGroup.LayoutParams = imageHolder.layoutParams
        // Height is (screen width minus 20 dp in pixels) times HeadlineImageRatio. For example,
        // 1080 px minus 60 px (20 dp at density 3) is 1020, and with a ratio of 0.5 that gives 510
        // px.
        params.height = ((screenWidth - ScreenUtils.convertDpToPixel(20F, mContext)).toDouble() * Config.HeadlineImageRatio).toInt()

        imageHolder.layoutParams = params

        // After removeList the list is null, so the page is returned with no content and no click
        // listener.
        if (carouselNews?.get(position) != null) {
            val model = carouselNews!![position]

            AppUtils.setImageGlide(mContext, model.bigPictureURL, newsImage)

            titleView.text = model.contentTitle
            categoryView.text = model.categoryTitle

            view.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()

                // ignore repeated taps within the click interval
                if (currentClickTime - mLastClickTime < CLICK_TIME_INTERVAL) return@setOnClickListener
                mLastClickTime = currentClickTime

                // Sends the model captured when this page was inflated.
                clickListener.onNewsClicked(model)
            }
        }

        return view
    }

    /**
     * Left empty because all binding happens in inflateView.
     */
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {

    }

    override fun destroyItem(collection: ViewGroup, position: Int, object_: Any) {
        collection.removeView(object_ as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page view serves as its own key object, so the check is by identity.
        return view === `object`
    }

    fun removeList() {
        // Setting the list to null also makes addList a no-op until setList is called.
        carouselNews = null
        notifyDataSetChanged()
    }

    fun setList(list: List<NewsListingItemModel>) {
        carouselNews = list.toMutableList()
        notifyDataSetChanged()
    }

    fun addList(list: List<NewsListingItemModel>) {
        carouselNews?.addAll(list)
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // When the list is null, the null title becomes the text "null".
        return carouselNews?.get(position)?.contentTitle.toString()
    }
}
