/*
 * Holds mutable state for one ad item: category, type and index, five status flags, the banner
 * view or interstitial object, and tag data.
 */
package com.solrinix.ntvspor.data.model

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

class GAdItemModel() {
    var categoryName: String = ""
    /**
     * type is nullable yet starts as an empty string, so it is null only once something assigns
     * null.
     */
    var type: String? = ""
    var adIndex: Int = 0
    var isUsed: Boolean = false
    var isVisible: Boolean = false
    var isInit: Boolean = false
    var isAdded: Boolean = false
    var isLoaded: Boolean = false
    var adView: AdManagerAdView? = null
    var interstitialAd: AdManagerInterstitialAd? = null
    var mpuAdIndex: Int? = null
    var adTags: ArrayList<String>? = null
    var tagString: String? = null
}
