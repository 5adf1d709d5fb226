/*
 * Describes one gallery entry in a photo listing as Gson fills it from the keys in each
 * SerializedName; an absent key leaves 0, an empty string or an empty list.
 */
package com.solrinix.ntvspor.data.network.model.response.photovideo

import com.solrinix.ntvspor.data.network.model.response.common.IDTitleModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PhotoNewsListingItemModel : Serializable {

    @SerializedName("CategoryID")
    var categoryID: Int = 0

    @SerializedName("GalleryID")
    var galleryID: Int = 0

    /**
     * The Kotlin name differs from the JSON key, so the property can be renamed freely, but the
     * annotation string must keep matching the response.
     */
    @SerializedName("SmallPicturePath")
    var smallPictureURL: String = ""

    @SerializedName("BigPicturePath")
    var bigPictureURL: String = ""

    @SerializedName("CoverPicturePath")
    var coverPictureURL: String = ""

    @SerializedName("Heading")
    var heading: String = ""

    @SerializedName("Url")
    var url: String = ""

    @SerializedName("UrlTitle")
    var urlTitle: String = ""

    @SerializedName("CategoryName")
    var categoryTitle: String = ""

    @SerializedName("Date")
    var date: String = ""

    @SerializedName("CategoryList")
    var categoryList: List<IDTitleModel> = listOf()

}
