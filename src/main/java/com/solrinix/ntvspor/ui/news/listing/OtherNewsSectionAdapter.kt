/*
 * Puts a list of other-content videos into a one-row outer RecyclerView, and that row holds a
 * nested RecyclerView with a vertical LinearLayoutManager. Each bind builds a new layout manager
 * and a new OtherVideosListAdapter from the adapter's list, and adds the spacing decoration only
 * once. Taps go to the OtherVideosClickListener, which is passed through to the inner adapter.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsOtherContentModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.view.MarginItemDecoration

class OtherNewsSectionAdapter(private val context: Context, private val clickListener: OtherVideosListAdapter.OtherVideosClickListener, private var list: List<VideoNewsOtherContentModel>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Uses the default type for every position.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_other_news_section, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ViewHolder).bindViews(list)
    }

    override fun getItemCount(): Int {
        // Always one row, whatever the list size, including an empty list.
        return 1
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bindViews(videos: List<VideoNewsOtherContentModel>) {
            val layoutManager = LinearLayoutManager(context)
            val resources: Resources? = context.resources
            // The margin decoration is built only when resources are available, with
            // home_item_space as the spacing.
            val marginDecoration = if (resources != null) {
                val marginInPx = resources.getDimension(R.dimen.home_item_space).toInt()
                MarginItemDecoration(marginInPx)
            } else {
                null
            }
            // Copies the videos into a mutable list for the inner adapter.
            var adapter = OtherVideosListAdapter(context, videos.toMutableList(), clickListener)

            itemView.findViewById<RecyclerView>(R.id.recommended_news).layoutManager = layoutManager
            // The count check stops a rebound, reused holder from stacking a second margin
            // decoration.
            if (itemView.findViewById<RecyclerView>(R.id.recommended_news).itemDecorationCount == 0 && marginDecoration != null) itemView.findViewById<RecyclerView>(R.id.recommended_news).addItemDecoration(marginDecoration)
            // A new adapter on each bind replaces the old one, so the inner list is rebuilt from
            // scratch.
            itemView.findViewById<RecyclerView>(R.id.recommended_news).adapter = adapter
        }

        override fun clear() {}
    }
}
