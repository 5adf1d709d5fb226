/*
 * Shows each news listing item as an embedded web page in a RecyclerView row by loading the item's
 * url into the web view of the item_iframe layout. The adapter keeps one item list: setList
 * replaces it, addList appends to it and removeList empties it, and each of them triggers a full
 * notifyDataSetChanged refresh. On every bind the holder configures the web view, installs a
 * chrome client that reports custom-view show and hide to the WebEventListener, and then loads the
 * url for its position.
 */
package com.solrinix.ntvspor.ui.news.listing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.recyclerview.widget.RecyclerView

import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseViewHolder
import com.solrinix.ntvspor.util.ScreenUtils
import com.solrinix.ntvspor.util.view.LollipopFixedWebView

class WebViewListAdapter(private val context: Context, list: List<NewsListingItemModel>, var listener: WebEventListener) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Nullable, and getItemCount treats null as zero rows.
     */
    private var list: List<NewsListingItemModel>? = list
    private val screenHeight = ScreenUtils.getScreenHeight(context)
    private val screenWidth = ScreenUtils.getScreenWidth(context)
    /**
     * Implemented by the host; onFullScreenVideo receives the custom view that the page asks to
     * show, and onMinimizeVideo follows when that view is hidden.
     */
    interface WebEventListener{
        fun onFullScreenVideo(view: View)
        fun onMinimizeVideo()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_iframe, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun removeList() {
        // Replaces the list with an empty ArrayList rather than null, so a later addList appends
        // to a mutable list.
        list = ArrayList()
        notifyDataSetChanged()
    }

    fun setList(list: List<NewsListingItemModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * When the list is null the given list is adopted as is; otherwise the current list must be a
     * MutableList at runtime, because the items are appended to it in place.
     */
    fun addList(list: List<NewsListingItemModel>) {
        if (this.list == null) {
            this.list = list
        } else {
            (this.list as MutableList<NewsListingItemModel>).addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
        override fun onBind(position: Int) {
            super.onBind(position)
            // Settings are reapplied on every bind because holders are reused across positions.
            val webSettings = itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview).settings
            webSettings.setFixedFontFamily("font/roboto_regular.ttf")
            // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptEnabled = true
            webSettings.allowContentAccess = true
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.loadWithOverviewMode = true
            // Forwards fullscreen video enter/exit to the listener
            itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview).webChromeClient = object : WebChromeClient(){
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // A null custom view is not forwarded.
                    view?.let { listener.onFullScreenVideo(it) }
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    listener.onMinimizeVideo()
                }
            }
            itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview).isHorizontalScrollBarEnabled =
                false

            // The list is non-null here because a row can be bound only when getItemCount returned
            // more than zero.
            itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview)
                .loadUrl(list!![position].url)

            // Long presses are consumed by neither the handler nor the view, which is made
            // non-long-clickable.
            itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview)
                .setOnLongClickListener { false }
            itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview).isLongClickable = false
            itemView.findViewById<LollipopFixedWebView>(R.id.iframe_webview).visibility = View.VISIBLE

        }

        override fun clear() {}

    }

    override fun getItemViewType(position: Int): Int {
        // Every position uses the same view type, 10, so all rows share one holder kind.
        return 10
    }

}
