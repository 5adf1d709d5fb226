/*
 * Returns a new NativeFeedProperties on each call, a holder of fixed strings naming a native
 * feed's placement, source type, page type, page link, target type and mode.
 */
package com.solrinix.ntvspor.ui.news.listing

class PlacementInfo {
    companion object {
        fun nativeFeedProperties() = NativeFeedProperties()
    }

    class NativeFeedProperties {
        val placementName = "Below Article Thumbnails Mobile"
        val sourceType = "text"
        val pageType = "article"
        val pageUrl = "https://play.google.com/store/apps/details?id=com.solrinix.ntv"
        val targetType = "mix"
        val mode = "thumbnails-a"
    }
}
