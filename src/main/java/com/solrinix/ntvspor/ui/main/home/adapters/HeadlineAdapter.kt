/*
 * Shows the home headlines as a single RecyclerView row that holds a swipeable carousel, so
 * getItemCount is fixed at 1 and the whole list is handed to that row on bind. The row layout and
 * holder are chosen from the tablet check made once per adapter. Phones get a looping pager with
 * dot indicators, and tablets get a step indicator with a pager sized from the screen width. Both
 * holders implement HomeViewHolder, which lets onBindViewHolder treat them alike.
 */
package com.solrinix.ntvspor.ui.main.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.ui.news.listing.MainCarouselPagerAdapter
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener
import com.solrinix.ntvspor.util.Config
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import com.solrinix.ntvspor.util.view.VerticalMarginItemDecoration
import com.solrinix.ntvspor.util.view.loopviewpager.LoopViewPager
import com.rd.animation.type.AnimationType
import kotlinx.android.synthetic.main.item_main_carousel_tablet.view.step_indicator
import kotlinx.android.synthetic.main.item_main_carousel_with_indicator.view.*

class HeadlineAdapter(
    private val context: Context,
    private val clickListener: NewsClickListener,
    private var list: List<NewsListingItemModel>
) : RecyclerView.Adapter<BaseViewHolder>() {

    // Both decorations cast context to BaseActivity, so constructing the adapter with any other
    // Context throws ClassCastException.
    var dividerItemDecoration: MarginItemDecoration =
        MarginItemDecoration((context as BaseActivity).resources.getDimension(R.dimen.home_item_space).toInt())
    val dividerVerticalItemDecoration: VerticalMarginItemDecoration =
        VerticalMarginItemDecoration((context as BaseActivity).resources.getDimension(R.dimen.home_horizontal_item_space).toInt())
    val screenHeight = ScreenUtils.getScreenHeight(context)
    val screenWidth = ScreenUtils.getScreenWidth(context)
    // Read once at construction, so this adapter keeps producing the same holder type for its
    // whole life.
    val isTablet = ScreenUtils.isTablet(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return if (isTablet) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_main_carousel_tablet, parent, false)
            return TabletHeadlineCarouselHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_main_carousel_with_indicator,
                parent,
                false
            )
            return CarouselMainHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    // The cast holds because both holder types created above implement HomeViewHolder. The single
    // position is ignored and the full list is bound.
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as HomeViewHolder).bindViews(this.list)
    }

    override fun getItemCount(): Int = 1


    interface HomeViewHolder {
        fun bindViews(news: List<NewsListingItemModel>)
    }

    inner class CarouselMainHolder(itemView: View) : BaseViewHolder(itemView),
        HomeViewHolder {
        override fun bindViews(news: List<NewsListingItemModel>) {
            val pagerAdapter = MainCarouselPagerAdapter(
                itemView.context,
                clickListener,
                news, true
            )

            itemView.carousel_pager.adapter = pagerAdapter
            itemView.carousel_indicator.radius = 4
            // A limit equal to the list size keeps every page attached, so swiping never
            // re-creates pages; with 10 news items, all 10 stay in memory.
            itemView.carousel_pager.offscreenPageLimit = news.size
            itemView.carousel_indicator.count = news.size
            itemView.carousel_indicator.selection = 0
            itemView.carousel_indicator.animationType = AnimationType.SWAP

            (itemView.carousel_pager as LoopViewPager)
                .setIndicatorPageChangeListener(object :
                    LoopViewPager.IndicatorPageChangeListener {
                    // Moves the selected dot to the position reported by the looping pager.
                    // Progress callbacks are ignored, so the dots change only when a page is
                    // selected, not during the drag.
                    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                        itemView.carousel_indicator.setSelection(newIndicatorPosition)
                    }

                    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {}
                })
        }

        override fun clear() {}
    }

    inner class TabletHeadlineCarouselHolder(itemView: View) : BaseViewHolder(itemView),
        HomeViewHolder {
        override fun bindViews(news: List<NewsListingItemModel>) {
            val pagerAdapter = MainCarouselTabletPagerAdapter(
                itemView.context,
                clickListener
            )

            itemView.carousel_pager.adapter = pagerAdapter
            itemView.carousel_pager.offscreenPageLimit = news.size
            itemView.step_indicator.setupWithViewPager(itemView.carousel_pager)
            itemView.step_indicator.stepsCount = news.size

            // Pager height follows the screen width: with a 1200 px width and a ratio of 0.5, it
            // becomes 600 px, truncated by toInt.
            val params = itemView.carousel_pager.layoutParams
            params.height = (screenWidth * Config.TabletImageRatio).toInt()
            itemView.carousel_pager.layoutParams = params
            // The list is set last, after the step indicator has been wired to the pager and given
            // its count from news.size.
            pagerAdapter.setList(news)
        }

        override fun clear() {}
    }


}
