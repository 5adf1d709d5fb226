package com.solrinix.ntvspor.ui.news.listing

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.taboola.android.tblnative.TBLRecommendationItem

/**
 * One row per Taboola recommendation. The SDK builds the thumbnail, title and branding views and
 * handles their clicks, so each row only stacks those views.
 */
class TaboolaAdapter(private val list: List<TBLRecommendationItem>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = list[position]
            addItemView(item.getThumbnailView(itemView.context))
            addItemView(item.getTitleView(itemView.context))
            addItemView(item.getBrandingView(itemView.context))
        }

        // A view the SDK hands out again may still sit in another row, so it is taken out first.
        private fun addItemView(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
            (itemView as LinearLayout).addView(view)
        }

        override fun clear() {
            (itemView as LinearLayout).removeAllViews()
        }
    }
}
