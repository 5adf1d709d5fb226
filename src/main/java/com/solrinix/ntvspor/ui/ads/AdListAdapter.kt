/*
 * Shows a single ad in a RecyclerView. The adapter always reports one item of one view type, and
 * its holder puts the shared GAdItemModel's ad view into an inflated container. The ad is attached
 * and loaded only on the first bind, which the model's isAdded flag controls, so rebinding never
 * adds the same view twice. The request comes from AdvertisementHelper and uses the tag string,
 * the category name and this adapter's type. Without a tag string, the view is attached but no
 * load starts.
 */
package com.solrinix.ntvspor.ui.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper

class AdListAdapter(
    private val type: String,
    private var adItem: GAdItemModel
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.item_advertisement, parent, false)
        return ViewHolder(view)
    }

    /**
     * This only asks the RecyclerView to rebind and clears no data. Because isAdded stays true,
     * the rebind attaches nothing.
     */
    fun removeList() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            try {
                if (!adItem.isAdded) {
                    val publisherAdRequest = if (adItem.tagString != null) {
                        AdvertisementHelper.getPublisherAdRequest(adItem.tagString!!, adItem.categoryName, type)
                    } else {
                        null
                    }
                    val adParent = itemView.findViewById<RelativeLayout>(R.id.ad_container)
                    adParent.addView(adItem.adView)
                    if (publisherAdRequest != null) {
                        if (adItem.adView != null) adItem.adView?.loadAd(publisherAdRequest)
                    }
                    // This is set after the attach. If addView throws first, the flag stays false
                    // and the next bind tries again.
                    adItem.isAdded = true
                    var params: RelativeLayout.LayoutParams = adItem.adView?.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    if (adItem.adView != null) adItem.adView?.layoutParams = params
                }
            } catch (e: Exception) {
                // Failures while attaching the ad view are ignored
            }
        }
    }
}
