/*
 * Builds the ad request URL for the video player and tells whether a stream is HLS. getVMAPUrl
 * first copies the advertising ID and tracking-limit flag from the application object into
 * instance fields. It then appends fixed and per-video query parameters, reading those fields back
 * through getAdTracking and getAdTrackId, and adds a target list from getVideoTags.
 * Config.AdsTestMode switches both the ad host prefix and a leading test tag.
 */
package com.solrinix.ntvspor.util.helpers

import android.util.Log
import com.solrinix.ntvspor.NApplication
import com.solrinix.ntvspor.util.Config
import java.net.URLEncoder

class PlayerHelper {
    private var isAdTrackingLimited = false
    /**
     * Starts empty, so rdid is blank and is_lat is 0 until the application reports an advertising
     * ID. Once copied, both keep their last values on this instance when later calls find none.
     */
    private var adId: String? = ""

    //VMAP url builder
    fun getVMAPUrl(
        isLiveTv: Boolean,
        videoCategory: String?,
        appVersion: String?,
        categoryTags: ArrayList<String>?,
        descURL: String? = "https://www.ntvspor.net/"
    ): String {
        if (NApplication.getApplication().AdvertisementId != null) {
            adId = NApplication.getApplication().AdvertisementId
            isAdTrackingLimited = NApplication.getApplication().isAdvertisementTrackingLimited
        }
        val adsEnvironment = if (Config.AdsTestMode) "ads-test" else "ads"

        var section: String? = ""
        var category = "Video-Galeri"
        var isLive = "0"
        var url = "https://www.ntvspor.net/video-galeri"

        if (isLiveTv) {
            category = "Ntv-Canli-Yayin"
            section = "Genel"
            url = "https://www.ntv.com.tr/canli-yayin/ntv"
            isLive = "1"
        } else {
            // A null videoCategory reaches the query as the encoded text "null" through toString.
            section = videoCategory
        }

        var adTagURL = "https://" + adsEnvironment + ".dygdigital.com/services/vmap?platform=android_app&site=NtvSpor"
        adTagURL += "&category=$category"
        adTagURL += "&section=${URLEncoder.encode(section.toString(), "UTF-8")}"
        adTagURL += "&idtype=adid"
        adTagURL += "&isLive=$isLive"
        adTagURL += "&is_lat=${getAdTracking()}"
        adTagURL += "&rdid=${getAdTrackId()}"
        adTagURL += "&appVersion=$appVersion"
        adTagURL += "&description_url=$descURL"

        try {
            // The page url is percent-encoded too. It is then lowercased, so the escapes become
            // lowercase, e.g. "https%3a%2f%2fwww.ntv.com.tr%2fcanli-yayin%2fntv". If encoding
            // throws, no &url is appended.
            if (url.isNotEmpty()){
                url = URLEncoder.encode(url,"UTF-8")
                url = url.toLowerCase()
                adTagURL += "&url=$url"
            }
        } catch (e: Exception) {
        }

        // Tags win over the live fallback, and a non-live video with no tags gets no target
        // parameter.
        val categoryTag = getVideoTags(categoryTags)

        if (categoryTag.isNotEmpty()) {
            adTagURL += "&target=$categoryTag"
        } else if (isLiveTv) {
            adTagURL += "&target=Ntv-canli-yayin"
        }

        Log.e("VMAPURL", adTagURL)
        return adTagURL
    }

    private fun getAdTracking(): String {
        return if (isAdTrackingLimited) "1" else "0"
    }

    private fun getAdTrackId(): String {
        return adId.toString()
    }

    private fun getVideoTags(category: ArrayList<String>?): String {
        if (!(category === null || category.size == 0)) {
            // Each slug is encoded alone but joined with plain commas, e.g. "slugA,slugB", or
            // "stg-test,slugA,slugB" in test mode. Null or empty input gives an empty string.
            val s = StringBuilder(if (Config.AdsTestMode) "stg-test," else "")
            for (i in 0 until category.size) {
                if (i != 0) {
                    s.append(",")
                }
                s.append(URLEncoder.encode(CategoryHelper.normalizeCategoryNameSlug(category[i]), "UTF-8"))
            }
            return s.toString()
        }
        return ""
    }

    internal fun isHLS(isLiveTv: Boolean, streamURL: String?): Boolean {
        if (isLiveTv) {
            return true
        } else {
            // A null URL counts as not HLS, while live TV is HLS whatever its URL.
            return streamURL?.contains("m3u8") ?: false
        }
    }


}
