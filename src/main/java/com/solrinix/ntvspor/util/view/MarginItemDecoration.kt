package com.solrinix.ntvspor.util.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * spaceSize px on the sides and below every item, and above the first, so items are evenly
 * spaced with the same gap at the list edges.
 */
class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceSize
        }
        outRect.left = spaceSize
        outRect.right = spaceSize
        outRect.bottom = spaceSize
    }
}
