/*
 * Builds Google Ad Manager requests and interstitial ad unit paths, and turns category names into
 * the path segment those paths use. getInterstitialAdvertisementID joins adTagForAndroidPhone, the
 * output of normalizeCategoryName and interstitialAdTag. getPublisherAdRequest puts an optional
 * test prefix and the caller's tags under the "ntv_cat" custom targeting key.
 * hasLoadedInterstitial reads interstitialAdItem, and two private checks report whether Google
 * Play services or Huawei Mobile Services are available.
 */
package com.solrinix.ntvspor.util.helpers

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.util.Config
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class AdHelper(private val context: Context?) {

    var adTagForAndroidPhone: String = "/37011203/NtvSpor/AndroidPhone/"
    var interstitialAdTag: String = "/INS"
    private var interstitialAdItem: GAdItemModel? = null
    private var interstitialAdItemTemp: GAdItemModel? = null

    /**
     * A null context makes let return null, which never equals SUCCESS, so the result is false.
     */
    private fun checkGmsInstalled(context: Context?): Boolean {
        return context?.let {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
        } == ConnectionResult.SUCCESS
    }

    private fun checkHmsInstalled(context: Context?): Boolean {
        return HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    /**
     * For "süper lig-türkiye" the result is adTagForAndroidPhone + "Superlig-Turkiye" + "/INS".
     */
    private fun getInterstitialAdvertisementID(categoryName: String?): String {
        Log.i("INS", "$adTagForAndroidPhone${normalizeCategoryName(categoryName)}/Genel$interstitialAdTag")
        return "$adTagForAndroidPhone${
            normalizeCategoryName(categoryName)
        }$interstitialAdTag"
    }

    /**
     * True only when interstitialAdItem holds an ad that is not marked as used.
     */
    fun hasLoadedInterstitial(): Boolean {
        return interstitialAdItem != null && interstitialAdItem!!.interstitialAd != null && !interstitialAdItem!!.isUsed && interstitialAdItem!!.interstitialAd != null
    }

    /**
     * With test mode on and adTags "futbol", the targeting value is "stg-test,futbol". With test
     * mode on and no tags, it keeps the trailing comma as "stg-test,". With test mode off and no
     * tags, an empty value is still added.
     */
    fun getPublisherAdRequest(adTags: String?): AdManagerAdRequest {
        val bundle = Bundle()
        var tagAux = ""
        if (Config.AdsTestMode) {
            tagAux += "stg-test,"
        }
        if (!adTags.isNullOrEmpty()) {
            tagAux += adTags
        }
        if (tagAux.isNotEmpty() && tagAux.length > 0) {
            bundle.putString("ntv_cat", tagAux)
        }
        return AdManagerAdRequest.Builder().addCustomTargeting("ntv_cat", tagAux).build()
    }

    /**
     * Each hyphen-separated part is lowercased with the Turkish locale, then NFD splits letters
     * such as ş into s plus a mark, which the pattern strips. Dotless ı has no decomposition, so
     * it is replaced by hand. Only the first letter of each part is capitalised, and spaces are
     * removed last. A null input returns "".
     */
    fun normalizeCategoryName(categoryNames: String?): String {
        if (categoryNames == null) {
            return ""
        }
        return categoryNames.split("-".toRegex()).joinToString("-") { item ->
            val aux = item.lowercase(Locale("tr", "TR"))
            val norm_categoryName = Normalizer.normalize(aux, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            pattern.matcher(norm_categoryName).replaceAll("").replace('ı', 'i')
                .replaceFirstChar { char -> char.uppercase(Locale.getDefault()) }
        }.replace(" ".toRegex(), "")
    }
}
