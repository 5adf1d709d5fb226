/*
 * Builds the lists of GAdItemModel entries that each screen uses. Within one call, every item gets
 * the same tagString, tag list and categoryName, and each item differs only in the ad view that
 * AdvertisementHelper creates for the unit path. That path is "Anasayfa/Genel" for the home screen
 * and "category/subCategory" for the other screens. The methods differ in which ad views they
 * create, in what order, and whether the tag string is the raw adTags, a slug made by
 * CategoryHelper, or a slug joined with category names.
 */
package com.solrinix.ntvspor.util.helpers

import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.util.extensions.Utility

class AdProvider {

    fun getHomeAds(activity: BaseActivity): List<GAdItemModel>{

        val adList = mutableListOf<GAdItemModel>()
        // The same ArrayList instance is assigned to every home item, so a change made through one
        // item shows in all of them.
        val adTags = arrayListOf<String>()

        adTags.add("anasayfa")

        val ldbAdItem = GAdItemModel()
        ldbAdItem.tagString = "anasayfa"
        ldbAdItem.adTags = adTags
        ldbAdItem.adView = AdvertisementHelper.getLDBAdUnit(activity, "Anasayfa/Genel")
        ldbAdItem.categoryName = "anasayfa"
        adList.add(ldbAdItem)

        val fluidAdItem = GAdItemModel()
        fluidAdItem.tagString = "anasayfa"
        fluidAdItem.adTags = adTags
        fluidAdItem.adView = AdvertisementHelper.getFluidAdUnit(activity,"Anasayfa/Genel")
        fluidAdItem.categoryName = "anasayfa"
        adList.add(fluidAdItem)

        // The range 0..3 is inclusive, so there are four MPU items with indices 0 to 3, and the
        // list holds six items in total.
        for (i in 0..3) {
            val mpuAdItem = GAdItemModel()
            mpuAdItem.tagString = "anasayfa"
            mpuAdItem.adTags = adTags
            mpuAdItem.adView = AdvertisementHelper.getMPUAdUnit(activity,"Anasayfa/Genel",i)
            mpuAdItem.categoryName = "anasayfa"
            adList.add(mpuAdItem)
        }

        // Returns a read-only copy, not the mutable builder list.
        return adList.toList()
    }

    /**
     * A single LDB item that uses the indexed unit variant with index 2.
     */
    fun getCountdownAd(activity: BaseActivity): GAdItemModel {
        val adTags = arrayListOf("anasayfa")
        return GAdItemModel().apply {
            tagString = "anasayfa"
            this.adTags = adTags
            adView = AdvertisementHelper.getLDBAdUnitwIndex(activity, "Anasayfa/Genel", 2)
            categoryName = "anasayfa"
        }
    }

    fun getCategoryListAds(
        activity: BaseActivity,
        category: String,
        subCategory: String,
        mpuCount: Int,
        adTags: String
    ): List<GAdItemModel> {
        val ads = mutableListOf<GAdItemModel>()
        val adTagList = arrayListOf(category, subCategory)
        // For adTags "Süper Lig", category "futbol" and subCategory "turkiye", the tag string is
        // "super-lig,futbol,turkiye". When Utility.isNotNullOrEmpty rejects adTags, it is
        // "futbol,turkiye".
        val adTagString = if (Utility.isNotNullOrEmpty(adTags)) {
            val normalizedTags = CategoryHelper.normalizeCategoryNameSlug(adTags)
            "$normalizedTags,$category,$subCategory"
        } else {
            "$category,$subCategory"
        }

        // LDB Ad
        ads.add(GAdItemModel().apply {
            tagString = adTagString
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getLDBAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        // Fluid Ad
        ads.add(GAdItemModel().apply {
            tagString = adTagString
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getFluidAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        // MPU Ads if count > 0
        if (mpuCount > 0) {
            for (i in 0 until mpuCount) {
                ads.add(GAdItemModel().apply {
                    tagString = adTagString
                    this.adTags = adTagList
                    this.adView = AdvertisementHelper.getMPUAdUnit(activity, "$category/$subCategory",i)
                    this.categoryName = category
                })
            }
        }

        return ads
    }

    fun getNewsDetailAds(
        activity: BaseActivity,
        category: String,
        subCategory: String,
        adTags: String
    ): List<GAdItemModel> {
        val ads = mutableListOf<GAdItemModel>()
        val adTagList = arrayListOf(category, subCategory)
        // The tag list holds category and subCategory first, followed by the tags that
        // AdvertisementHelper parses from adTags. The tagString, by contrast, stays the raw adTags
        // without slug normalisation.
        adTagList.addAll(AdvertisementHelper.getTagListFromString(adTags))

        // LDB Ad
        ads.add(GAdItemModel().apply {
            tagString = adTags
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getLDBAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        // MPU Ad
        ads.add(GAdItemModel().apply {
            tagString = adTags
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getMPUAdUnit(activity, "$category/$subCategory",0)
            this.categoryName = category
        })

        // LMPU Ad
        ads.add(GAdItemModel().apply {
            tagString = adTags
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getLMPUAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        // Fluid Ad
        ads.add(GAdItemModel().apply {
            tagString = adTags
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getFluidAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        return ads
    }

    fun getPhotoNewsAds(
        activity: BaseActivity,
        category: String,
        subCategory: String,
        mpuCount: Int,
        adTags: String
    ): List<GAdItemModel> {
        // Holds an LDB item followed by mpuCount MPU items, with no Fluid item. Each tagString is
        // the raw adTags.
        val ads = mutableListOf<GAdItemModel>()
        val adTagList = arrayListOf(category, subCategory)

        // LDB Ad
        ads.add(GAdItemModel().apply {
            tagString = adTags
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getLDBAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        // MPU Ads if count > 0
        if (mpuCount > 0) {
            for (i in 0 until mpuCount) {
                ads.add(GAdItemModel().apply {
                    tagString = adTags
                    this.adTags = adTagList
                    this.adView = AdvertisementHelper.getMPUAdUnit(activity, "$category/$subCategory",i)
                    this.categoryName = category
                })
            }
        }

        return ads
    }

    fun getBroadageAds(
        activity: BaseActivity,
        category: String,
        subCategory: String,
        adTags: String
    ): List<GAdItemModel> {
        val ads = mutableListOf<GAdItemModel>()
        // The tag list holds only the category, and subCategory does not appear in it.
        val adTagList = arrayListOf(category)

        // For adTags "Süper Lig" and subCategory "detay", the tag string is "super-lig,detay". The
        // category is never part of this string.
        val adTagString = if (Utility.isNotNullOrEmpty(adTags)) {
            val normalizedTags = CategoryHelper.normalizeCategoryNameSlug(adTags)
            "$normalizedTags,$subCategory"
        } else {
            subCategory
        }

        // LDB Ad
        ads.add(GAdItemModel().apply {
            tagString = adTagString
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getLDBAdUnit(activity, "$category/$subCategory")
            this.categoryName = category
        })

        // MPU Ad
        ads.add(GAdItemModel().apply {
            tagString = adTagString
            this.adTags = adTagList
            this.adView = AdvertisementHelper.getMPUAdUnit(activity, "$category/$subCategory",0)
            this.categoryName = category
        })

        return ads
    }
}
