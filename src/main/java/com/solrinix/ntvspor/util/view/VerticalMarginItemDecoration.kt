package com.solrinix.ntvspor.util.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Like MarginItemDecoration but vertical only: spaceSize px below every item and above the first.
 */
class VerticalMarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceSize
        }
        outRect.bottom = spaceSize
    }
}
