package com.solrinix.ntvspor.util.view.loopviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that loops over a LoopPagerAdapter and reports list positions to an indicator. Any
 * other PagerAdapter pages as usual. A height other than an exact size wraps the tallest page.
 */
class LoopViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var indicatorPageChangeListener: IndicatorPageChangeListener? = null

    interface IndicatorPageChangeListener {
        fun onIndicatorProgress(selectingPosition: Int, progress: Float)
        fun onIndicatorPageChange(newIndicatorPosition: Int)
    }

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The page to the right of the scroll and how far (0 to 1) it has come in.
                if (positionOffset > 0f) {
                    indicatorPageChangeListener?.onIndicatorProgress(getIndicatorPosition(position + 1), positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                indicatorPageChangeListener?.onIndicatorPageChange(getIndicatorPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once the scroll settles on a copy at either end, move to the real page without
                // animation.
                val loopAdapter = adapter as? LoopPagerAdapter<*> ?: return
                if (state != SCROLL_STATE_IDLE || !loopAdapter.isLooping) return
                val last = loopAdapter.count - 1
                if (currentItem == 0) setCurrentItem(last - 1, false)
                else if (currentItem == last) setCurrentItem(1, false)
            }
        })
    }

    fun setIndicatorPageChangeListener(listener: IndicatorPageChangeListener) {
        indicatorPageChangeListener = listener
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // Start on the first real page, after the copy of the last.
        if (adapter is LoopPagerAdapter<*> && adapter.isLooping) setCurrentItem(1, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The first pass lets ViewPager add its pages.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private fun getIndicatorPosition(position: Int): Int {
        val loopAdapter = adapter as? LoopPagerAdapter<*> ?: return position
        return loopAdapter.getListPosition(position)
    }
}
