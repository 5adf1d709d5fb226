/*
 * Lists news items as one-line trend tags, each showing only the item's title and passing the item
 * to a NewsClickListener when tapped. A null list counts as empty. addList and removeList swap the
 * whole list and then redraw everything.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder

class TrendCardsWidgetAdapter(
        private val context: Context,
        private var list: List<NewsListingItemModel>?,
        private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_trendtag_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        holder.onBind(position)

    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Setting the list to null makes getItemCount return 0, so no rows are left.
     */
    fun removeList() {
        list = null
        notifyDataSetChanged()
    }

    /**
     * Despite the name, this replaces the current list rather than appending to it.
     */
    fun addList(list: List<NewsListingItemModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder
    constructor(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {

        }

        override fun onBind(position: Int) {
            super.onBind(position)

            val item = list!![position]

            itemView.findViewById<TextView>(R.id.trend_tag_text).text = item.contentTitle

            // The listener captures the item read at bind time, so a tap reports that item even if
            // the list is replaced before it is redrawn.
            itemView.setOnClickListener {
                clickListener.onNewsClicked(item)
            }

        }

    }

}
