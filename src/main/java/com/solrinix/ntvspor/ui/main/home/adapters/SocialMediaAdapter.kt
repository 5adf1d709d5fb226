/*
 * Shows one fixed row of social media links inside a RecyclerView and reports taps to the listener
 * given to the constructor. The adapter always reports one item of view type 0, so
 * onCreateViewHolder inflates the social media layout once and onBindViewHolder wires its three
 * containers. Each tap passes a URL and a title, both read from string resources through the
 * stored context, to SocialMediaClickListener.onClickSocial.
 */
package com.solrinix.ntvspor.ui.main.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.ui.base.BaseViewHolder

class SocialMediaAdapter(private val context: Context, private val clickListener: SocialMediaClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    interface SocialMediaClickListener {
        fun onClickSocial(socialMediaURL: String , socialMediaTitle: String)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_social_media, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ItemHolder).bindViews()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // Fixed at one: the whole social block is one row, and no data list backs it.
        return 1
    }


    inner class ItemHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bindViews() {
            itemView.findViewById<RelativeLayout>(R.id.insta_container).setOnClickListener { view ->
                clickListener.onClickSocial(context.getString(R.string.ntvspor_insta_url), context.getString(R.string.instagram))
            }

            itemView.findViewById<RelativeLayout>(R.id.fb_container).setOnClickListener { view ->
                clickListener.onClickSocial(context.getString(R.string.ntvspor_fb_url), context.getString(R.string.facebook))
            }


            itemView.findViewById<RelativeLayout>(R.id.twitter_container).setOnClickListener { view ->
                clickListener.onClickSocial(context.getString(R.string.ntvspor_twitter_url), context.getString(R.string.twitter))
            }

        }

        /**
         * Nothing to release, since the holder keeps no state beyond its click listeners.
         */
        override fun clear() {}
    }
}
