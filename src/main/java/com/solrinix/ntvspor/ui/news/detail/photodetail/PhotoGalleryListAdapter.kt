/*
 * Shows a gallery's photos in a RecyclerView with ads mixed in at every fourth position.
 * onCreateViewHolder, which receives the position as its view type, and onBindViewHolder map each
 * position to either an ad index or a photo index using the same arithmetic. Photo holders read
 * the photo list and report taps to the PhotoClickListener. Ad holders attach each ad's prebuilt
 * view once and mark the ad model as added.
 */
package com.solrinix.ntvspor.ui.news.detail.photodetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsDetailItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class PhotoGalleryListAdapter(private val context: Context, private val adList : List<GAdItemModel>, private val list : List<PhotoNewsDetailItemModel>, private val clickListener: PhotoClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    // Ads fill every fourth slot of the first 20 positions, so at most five of them are placed.
    private val adSlots = minOf(adList.size, 5)

    // Within the first twenty positions every fourth slot holds an ad, while there are ads.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is the adapter position, since getItemViewType returns it, so this choice
        // follows the slot arithmetic of onBindViewHolder.
        if (viewType % 4 == 3) {
            if(viewType / 4 >= adSlots){
                return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_gallery, parent, false))
            }
            return AdsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_advertisement, parent, false))
        } else {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_gallery, parent, false))
        }
    }

    /**
     * With five ads, slots 3, 7, 11, 15 and 19 bind ads 0 to 4 (position/4). Other slots
     * subtract the ads before them, so position 9 shows photo 9 - 2 = 7.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position % 4 == 3) {
            // Past the placed ads, a fourth slot shows a photo. With 2 ads, position 11 gives 11/4
            // = 2 >= 2 and shows photo 11 - 2 = 9.
            if(position / 4 >= adSlots){
                (holder as ViewHolder).bindView(position - adSlots)
                return
            }
            (holder as AdsViewHolder).bindView(position/4)
        }else{
            // After the last ad slot, every slot is a photo offset by the placed ads. With 5 ads,
            // position 20 shows photo 15, right after photo 14 at position 19.
            if(position / 4 >= adSlots){
                (holder as ViewHolder).bindView(position - adSlots)
            } else {
                (holder as ViewHolder).bindView(position - position / 4)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is every photo plus each placed ad, so 10 photos and 7 ads give 10 + 5 = 15
        // rows.
        return list.size + adSlots
    }
    override fun getItemViewType(position: Int): Int {
        // Each row gets its own view type, so a recycled holder is only reused at the same
        // position and its class always matches the slot.
        return position
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bindView(position: Int) {
            super.onBind(position)

            // The mapped index can run past the list when ads outnumber photos. For example, 2
            // photos and 5 ads map position 4 to photo 3, and such rows stay unbound.
            if(list.size <= position ){
                return
            }

            val item = list[position]

            // The description is shown only when it is present.
            if (Utility.isNotNullOrEmpty(item.getDescription())) {
                itemView.findViewById<TextView>(R.id.photo_description).text = item.getDescription()
                itemView.findViewById<TextView>(R.id.photo_description).visibility = View.VISIBLE
            }

            // itemCount includes the ads. Above 30 rows images load through setImageNotFit,
            // otherwise through setImageNoFitGlide with the adapter's context.
            if (itemCount > 30 ) {
                AppUtils.setImageNotFit(item.getPhotoFullURL(), itemView.findViewById<ImageView>(R.id.photo_image))
            } else {
                AppUtils.setImageNoFitGlide(context, item.getPhotoFullURL(), itemView.findViewById<ImageView>(R.id.photo_image))
            }

            itemView.findViewById<ImageView>(R.id.photo_image).setOnClickListener {
                // Here position is the photo index, so the listener gets the item and its index in
                // list, not the adapter position.
                clickListener.onPhotoClick(list[position], position)
            }
        }

        override fun clear() {

        }
    }

    interface PhotoClickListener {
        fun onPhotoClick(galleryItem: PhotoNewsDetailItemModel, pos: Int)
    }

    inner class AdsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bindView(position: Int) {
            super.onBind(position)

            // Here position is the ad index, position/4, which stays below adSlots and so within
            // adList.
            var adModel = adList.get(position)
            try {
                    // isAdded lives on the ad model, so an ad view is attached and loaded only on
                    // its first bind, and later binds leave the container as it is.
                    if (!adModel.isAdded) {
                        // Without a tagString no request is built, and the ad view is attached but
                        // not loaded.
                        var adRequest : AdManagerAdRequest? = adModel.tagString?.let {
                            AdvertisementHelper.getPublisherAdRequest(
                                it, "", "mpu1"
                            )
                        }
                        itemView.findViewById<RelativeLayout>(R.id.ad_container).addView(adModel.adView)
                        adRequest?.let { adModel.adView?.loadAd(it) }
                        // The flag is set before the layout rule, so the ad counts as added even
                        // if the following lines throw.
                        adModel.isAdded = true

                        // The params are read after addView, once the container holds the view.
                        var layoutParams = (adModel.adView?.getLayoutParams() as RelativeLayout.LayoutParams)

                        // RelativeLayout.TRUE centres the ad in its container.
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                        adModel.adView?.setLayoutParams(layoutParams)
                    }
            } catch (e: Exception) {
            }

        }

        override fun clear() {

        }
    }

}
