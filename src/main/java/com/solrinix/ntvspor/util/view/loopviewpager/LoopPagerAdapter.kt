package com.solrinix.ntvspor.util.view.loopviewpager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * When infinite and holding more than one item, a copy of the last item comes before the list and
 * a copy of the first after it; LoopViewPager jumps from a copy to the real page. inflateView
 * must attach the page to the container itself.
 */
abstract class LoopPagerAdapter<T>(
    context: Context,
    private val itemList: List<T>,
    private val isInfinite: Boolean
) : PagerAdapter() {

    val isLooping: Boolean
        get() = isInfinite && itemList.size > 1

    abstract fun inflateView(viewType: Int, container: ViewGroup?, listPosition: Int): View

    abstract fun bindView(convertView: View, listPosition: Int, viewType: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = getListPosition(position)
        // One view type.
        val view = inflateView(0, container, listPosition)
        bindView(view, listPosition, 0)
        return view
    }

    override fun getCount(): Int = if (isLooping) itemList.size + 2 else itemList.size

    /**
     * The list index shown at a pager position: with 3 items, pager positions 0..4 show 2, 0, 1,
     * 2, 0.
     */
    fun getListPosition(position: Int): Int {
        if (!isLooping) return position
        return when (position) {
            0 -> itemList.size - 1
            itemList.size + 1 -> 0
            else -> position - 1
        }
    }
}
