/*
 * Builds Google Ad Manager banner views and targeting requests, and preloads and shows
 * interstitials. Ad unit IDs are built as a shared prefix, a normalized category slug and a format
 * suffix. Requests carry one custom targeting key whose values come from comma-separated tags,
 * optionally the category, a test marker and a type. Interstitials use two holder slots:
 * loadInterstitialAd fills the spare slot in the background, and showInterstitialAd moves it into
 * the main slot once the main ad is missing or used. The two clear methods destroy views kept in
 * the shared map and list, and reset their counters.
 */
package com.solrinix.ntvspor.util.helpers

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.solrinix.ntvspor.NApplication
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.di.module.ApplicationModule
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.Config
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import java.util.Locale

/**
 * A singleton, so every field below is process-wide state shared by all screens that call it.
 */
object AdvertisementHelper {
    private const val AD_LOAD_MIN_DELAY = 10
    var isLoadActionInProcess = false

    private const val MAX_ACTIVE_AD_LOAD_PROCESSES = 2
    var myActivity: AppCompatActivity? = null


    /**
     * Main interstitial slot: the ad that showInterstitialAd presents, marked used once it is
     * dismissed or fails to show.
     */
    private var interstitialAdItem: GAdItemModel? = null
    /**
     * Spare interstitial slot that a background load fills; it is moved into the main slot when
     * that slot is empty or used.
     */
    var interstitialAdItemTemp: GAdItemModel? = null
    @JvmField
    var newsListSponsorAd: AdManagerAdView? = null

    var adCountFromJsonSponsor = 3
    var incrementAdCountSponsor = 3

    var adCountFromJsonBanner = 1
    var incrementAdCountBanner = 1

    @JvmField
    var mainInterstitialAd = GAdItemModel()

    const val NEWS_LIST_BANNER_AD_COUNT = 2
    /**
     * Every unit ID starts with this prefix, then a category slug, then one of the format suffixes
     * below.
     */
    private var adTagForAndroidPhone = "/YOUR_NETWORK_CODE/YOUR_APP_AD_UNIT/"

    private var sponsorAdTag = "/LDB"
    private var interstitialAdTag = "/INS"
    private var bannerAdTag = "/MPU"
    private var textBannerAdTag = "/LMPU1"
    private var fluidAdTag = "/NTV1"



    var ntvsporCat = "ntvspor_cat"

    @JvmField
    var newsListFirstBanner = GAdItemModel()
    @JvmField
    var newsListSecondBanner = GAdItemModel()

    @JvmField
    var newsListBannerAdViews = arrayOf<GAdItemModel>(GAdItemModel(), GAdItemModel())


    val sponsorBannerAdSize: Array<AdSize>
        /**
         * Each read copies the four sponsor sizes into a new array, so callers cannot change the
         * shared list through it.
         */
        @JvmStatic get() = sponsorBannerSizes.toTypedArray()


    @JvmField
    var activeAdLoadProcesses = 0
    @JvmField
    var lastMapKey = 0




    private val sponsorBannerSizes: MutableList<AdSize> =
        mutableListOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize(320, 150), AdSize(1, 1))


    var advertisementLoadList: ArrayList<GAdItemModel> = ArrayList()
    /**
     * Views held here are destroyed, and the map is emptied, by clearAdsLoaderMap.
     */
    var adsMapp: HashMap<Int, GAdItemModel> = HashMap()


    @JvmStatic
    fun getSponsorAdvertisementID(categoryName: String?): String {
        Log.i("LDBAdUnitID", "$adTagForAndroidPhone${categoryName}$sponsorAdTag")
        return "$adTagForAndroidPhone${categoryName}$sponsorAdTag"
    }

    @JvmStatic
    fun getSponsorAdvertisementIDwIndex(categoryName: String?, index: Int): String {
        Log.i("LDBAdUnitID", "$adTagForAndroidPhone${categoryName}$sponsorAdTag$index")
        return "$adTagForAndroidPhone${categoryName}$sponsorAdTag$index"
    }

    private fun getInterstitialAdvertisementID(categoryName: String): String {
        Log.i("InterstitialAdUnitID", "$adTagForAndroidPhone${CategoryHelper.normalizeCategoryNameSlug(categoryName)}$interstitialAdTag")
        return "$adTagForAndroidPhone${CategoryHelper.normalizeCategoryNameSlug(categoryName)}$interstitialAdTag"
    }

    /**
     * The index is zero-based but the suffix is one-based: index 0 gives "/MPU1" and index 1 gives
     * "/MPU2".
     */
    private fun getBannerAdvertisementAtIndex(categoryName: String, index: Int): String {

        Log.i("MPUAdUnitID", "$adTagForAndroidPhone${categoryName}$bannerAdTag${index+1}")

        return "$adTagForAndroidPhone${categoryName}$bannerAdTag${index+1}"
    }

    private fun getFluidAdvertisementID(categoryName: String): String {
        Log.i("FluidAdUnitID", "$adTagForAndroidPhone${categoryName}$fluidAdTag")
        return "$adTagForAndroidPhone${categoryName}$fluidAdTag"
    }

    private fun getTextLinkAdvertisementID(categoryName: String): String {
        Log.i("LMPUAdUnit", "$adTagForAndroidPhone${categoryName}$textBannerAdTag")
        return "$adTagForAndroidPhone${categoryName}$textBannerAdTag"
    }
    /**
     * sponsorlu içerik reklam alanını oluştur
     */
    fun getLDBAdUnit(activity: BaseActivity?, categoryName: String?): AdManagerAdView? {
        // Returns null when there is no activity. Otherwise the view takes the normalized sponsor
        // unit ID and all four sponsor sizes, so the ad server can fill any of them.
        val publisherAdView = if (activity != null) AdManagerAdView(activity) else null
        publisherAdView?.adUnitId = getSponsorAdvertisementID(CategoryHelper.normalizeCategoryNameSlug(categoryName))
        publisherAdView?.setAdSizes(*sponsorBannerAdSize)
        return publisherAdView
    }

    fun getLDBAdUnitwIndex(activity: BaseActivity?, categoryName: String?, index: Int): AdManagerAdView? {
        val publisherAdView = if (activity != null) AdManagerAdView(activity) else null
        Log.e("LDB Ad Unit", getSponsorAdvertisementIDwIndex(CategoryHelper.normalizeCategoryNameSlug(categoryName), index))
        publisherAdView?.adUnitId = getSponsorAdvertisementIDwIndex(CategoryHelper.normalizeCategoryNameSlug(categoryName), index)
        publisherAdView?.setAdSizes(*sponsorBannerAdSize)
        return publisherAdView
    }

    /**
     * A fluid size lets the creative set its own height.
     */
    fun getFluidAdUnit(activity: BaseActivity?, categoryName: String?): AdManagerAdView? {
        val publisherAdView = if (activity != null) AdManagerAdView(activity) else null
        publisherAdView?.adUnitId = getFluidAdvertisementID(CategoryHelper.normalizeCategoryNameSlug(categoryName))
        publisherAdView?.setAdSizes(AdSize.FLUID)
        return publisherAdView
    }

    fun getLMPUAdUnit(activity: BaseActivity?, categoryName: String?): AdManagerAdView? {
        val publisherAdView = if (activity != null) AdManagerAdView(activity) else null
        publisherAdView?.adUnitId = getTextLinkAdvertisementID(CategoryHelper.normalizeCategoryNameSlug(categoryName))
        publisherAdView?.setAdSizes(AdSize.FLUID)
        return publisherAdView
    }

    /**
     * Always requests the 300x250 medium rectangle; the index selects which numbered MPU unit is
     * used.
     */
    fun getMPUAdUnit(activity: BaseActivity?, categoryName: String?, index: Int): AdManagerAdView? {
        val publisherAdView = if (activity != null) AdManagerAdView(activity) else null
        publisherAdView?.adUnitId = getBannerAdvertisementAtIndex(CategoryHelper.normalizeCategoryNameSlug(categoryName), index)
        publisherAdView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        return publisherAdView
    }

    /**
     * Used for interstitials. Unlike the public overload, it adds neither the category nor a type,
     * only the tags and the test marker.
     */
    private fun getPublisherAdRequest(tags: String): AdManagerAdRequest {
        val publisherAdRequestBuilder = AdManagerAdRequest.Builder()
        var listCatAndTags = getTagListFromString(tags)
        if (listCatAndTags.isEmpty()) {
            listCatAndTags = ArrayList()
        }
        if(Config.AdsTestMode)
            listCatAndTags.add("stg-test" )
        Log.e("ntvspor_cat", listCatAndTags.toString())
        publisherAdRequestBuilder.addCustomTargeting("ntvspor_cat", listCatAndTags)
        return publisherAdRequestBuilder.build()
    }

    /**
     * Example: tags "a,b", a category whose slug is "futbol" and type "mpu" give the targeting
     * values [a, b, futbol, mpu]. In test mode, "stg-test" goes in before the type.
     */
    fun getPublisherAdRequest(tags: String, categoryName: String?, type: String): AdManagerAdRequest {
        val publisherAdRequestBuilder = AdManagerAdRequest.Builder()
        var listCatAndTags = getTagListFromString(tags)
        if (listCatAndTags.isEmpty()) {
            listCatAndTags = ArrayList()
        }


        // The slug is lowercased with the device locale; an empty slug adds no value.
        var cat = CategoryHelper.normalizeCategoryNameSlug(categoryName).lowercase(Locale.getDefault());

        if(cat.count()>0)
            listCatAndTags.add(cat)

        if(Config.AdsTestMode)
            listCatAndTags.add("stg-test" )
        listCatAndTags.add(type)
        Log.e("ntvspor_cat", listCatAndTags.toString())
        publisherAdRequestBuilder.addCustomTargeting("ntvspor_cat", listCatAndTags)

        return publisherAdRequestBuilder.build()
    }

    @JvmStatic
    fun clearAdsLoaderMap() {
        isLoadActionInProcess = false
        if (adsMapp.size > 0) {
            for (key in adsMapp.keys) {
                val item = adsMapp[key]

                item?.adView?.destroy()

            }
        }
        adsMapp.clear()
        activeAdLoadProcesses = 0
    }

    @JvmStatic
    fun clearConsecutiveAdvertisementLoadList() {
        if (advertisementLoadList.size > 0) {
            for (item in advertisementLoadList) {

                if (item.adView != null) {
                    item.adView?.destroy()
                }

            }
            advertisementLoadList.clear()
        }
    }


    /**
     * A null adLimit counts as 10. A call that gets past the counter check first promotes a ready
     * spare ad, then starts a new load if the spare slot has no ad.
     */
    fun loadInterstitialAd(activity: Activity?, categoryName: String?, position: Int?, adTags: String, adLimit: Int?) {
        Log.d("AD_LIMIT", adLimit.toString())
        Log.d("AD_COUNTER", AppUtils.interstitialCounter.toString())
        // The counter resets only after it exceeds the limit. With adLimit 3, the counter runs 1,
        // 2, 3, 4, then resets to 0 and goes back to 1. So one call in every four gets past the
        // check.
        if (AppUtils.interstitialCounter > adLimit ?: 10) {
            AppUtils.interstitialCounter = 0
        }

        AppUtils.interstitialCounter++

        // only the first call of each counter cycle loads a new interstitial
        if (AppUtils.interstitialCounter > 1)
            return


        // The spare ad is promoted only if the main slot has no ad or its ad is used, and the
        // spare holds an unused ad. Otherwise both slots stay as they are.
        if (interstitialAdItem?.interstitialAd == null || interstitialAdItem?.isUsed == true) {
            if (interstitialAdItemTemp?.interstitialAd != null) {
                if (!interstitialAdItemTemp?.isUsed!!) {
                    interstitialAdItem = interstitialAdItemTemp
                    interstitialAdItemTemp = null
                }
            }
        }

        // A load starts only when the spare slot is empty, so an ad that is still unshown is not
        // replaced.
        if (interstitialAdItemTemp == null || interstitialAdItemTemp?.interstitialAd == null) {


            // A null category falls back to the application's current news category.
            var myCategoryName =categoryName ?: ApplicationModule.newsCategoryName

            if(categoryName== null)
            {
                myCategoryName =ApplicationModule.newsCategoryName
                if (position != null) {
                    try {
                        if (myCategoryName == "")
                            myCategoryName = ApplicationModule.newsCategoryName
                    } catch (e: Exception) {
                        myCategoryName = ApplicationModule.newsCategoryName
                    }
                }
            }


            // A fresh empty holder is assigned even when the activity is null. In that case no
            // load starts and the slot stays without an ad.
            interstitialAdItemTemp = GAdItemModel()
            if (activity != null) {
                AdManagerInterstitialAd.load(
                    activity,
                    getInterstitialAdvertisementID(myCategoryName),
                    getPublisherAdRequest(adTags),
                    object : AdManagerInterstitialAdLoadCallback() {
                        // The callback writes through the spare-slot field as it is when the
                        // callback fires, not through a captured reference.
                        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            interstitialAdItemTemp?.interstitialAd = interstitialAd
                            interstitialAdItemTemp?.isUsed = false
                            interstitialAdItemTemp?.isLoaded = true

                        }

                        // A failed load leaves the spare slot without an ad. The next call that
                        // gets past the counter check therefore starts another load.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            interstitialAdItemTemp?.interstitialAd = null
                            interstitialAdItemTemp?.isUsed = false
                            interstitialAdItemTemp?.isLoaded = false
                        }
                    })
            }
        }

    }

    /**
     * Does nothing unless one of the slots holds an unused ad.
     */
    fun showInterstitialAd(activity: FragmentActivity?) {


        if (hasLoadedInterstitial()) {
            // At this point the main slot is missing or used, so hasLoadedInterstitial was true
            // because of the spare. The spare, which holds a loaded ad, becomes the main slot.
            if (interstitialAdItem?.interstitialAd == null || interstitialAdItem?.isUsed == true) {
                interstitialAdItem = interstitialAdItemTemp
                interstitialAdItemTemp = null
            }

            // The flag stays false while the ad is up and is set to true only when the ad is
            // dismissed.
            NApplication.isComingFromPrestitialAd = false

            if (activity != null) {
                interstitialAdItem?.interstitialAd?.show(activity)
            }



            // A failure to show or a dismissal marks the main ad used. This lets the next load
            // call promote the spare and lets showInterstitialAd replace the main ad.
            interstitialAdItem?.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)

                    interstitialAdItem!!.isUsed = true;
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()


                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    interstitialAdItem!!.isUsed = true;
                    NApplication.isComingFromPrestitialAd = true
                }
            })
        }
    }

    /**
     * True if either slot holds an ad that is not marked used. The main slot is checked first.
     */
    fun hasLoadedInterstitial(): Boolean {
        if (interstitialAdItem?.interstitialAd != null && interstitialAdItem?.isUsed == false) {
            return true
        } else if (interstitialAdItemTemp?.interstitialAd != null && interstitialAdItemTemp?.isUsed == false) {
            return true
        }


        return false
    }

    /**
     * Splits on commas without trimming, so "a, b" gives "a" and " b". An empty string gives one
     * empty entry, and the returned list is a new mutable copy.
     */
    fun getTagListFromString(tags: String): ArrayList<String> {
        val categoryList = ArrayList<String>(5)
        return ArrayList(tags.split(","))
    }

}
