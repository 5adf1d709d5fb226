/*
 * Wraps a list of trend items in one row that holds a horizontal RecyclerView, filled by a
 * TrendCardsWidgetAdapter. Binding that row builds a new layout manager and a new inner adapter
 * for the list it was given. When the list is empty, the inner list and its section title are
 * hidden.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder

class TrendsAdapter(private val context: Context,
                    private val clickListener: NewsClickListener,
                    private var list: List<NewsListingItemModel>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The cast in onBindViewHolder relies on this: every holder this adapter creates is a
     * TrendsHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            TrendsHolder(LayoutInflater.from(context).inflate(R.layout.item_home_trend_widget, parent, false))

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
            (holder as TrendsHolder).bindViews(list)

    /**
     * There is always exactly one row, even for an empty list. An empty list is handled inside
     * bindViews by hiding the inner views.
     */
    override fun getItemCount(): Int = 1

    inner class TrendsHolder(itemView: View) : BaseViewHolder(itemView) {
        fun bindViews(trends: List<NewsListingItemModel>) {
            // A new manager and adapter are made on each bind, so rebinding drops the inner list's
            // adapter state and starts again from the given trends.
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = TrendCardsWidgetAdapter(itemView.context, trends, clickListener)
            if (trends.isEmpty()) {
                itemView.findViewById<RecyclerView>(R.id.horizontal_custom_recycler).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.horizontal_section_title).visibility = View.GONE
            }
            itemView.findViewById<RecyclerView>(R.id.horizontal_custom_recycler).layoutManager = manager
            itemView.findViewById<RecyclerView>(R.id.horizontal_custom_recycler).adapter = adapter
        }

        override fun clear() {

        }

    }

}
