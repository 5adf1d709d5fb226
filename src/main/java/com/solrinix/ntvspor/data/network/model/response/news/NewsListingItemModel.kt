/*
 * Maps one entry of a news listing; unlike the detail model, most fields are non-null with 0 or
 * empty-string defaults, so a missing key yields a blank value instead of null.
 */
package com.solrinix.ntvspor.data.network.model.response.news

import com.solrinix.ntvspor.data.network.model.response.common.IDTitleModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NewsListingItemModel : Serializable {

    @SerializedName("CategoryID")
    var categoryID: Int = 0

    @SerializedName("ContentID")
    var contentID: Int = 0

    @SerializedName("GalleryID")
    var galleryID: Int = 0

    @SerializedName("ContentIDString")
    var contentIDString: String = ""

    @SerializedName("SmallPictureURL")
    var smallPictureURL: String = ""

    @SerializedName("BigPictureURL")
    var bigPictureURL: String = ""

    @SerializedName("CoverPictureURL")
    var coverPictureURL: String = ""

    @SerializedName("ContentTitle")
    var contentTitle: String = ""

    /**
     * The only nullable field, so a caller reading it must handle null even though it starts as an
     * empty string.
     */
    @SerializedName("CategoryTitle")
    var categoryTitle: String? = ""

    @SerializedName("ContentDeck")
    var contentDeck: String = ""

    @SerializedName("UpdateDate")
    var updateDate: String = ""

    @SerializedName("Url")
    var url: String = ""

    @SerializedName("ContentType")
    var contentType: String = ""

    @SerializedName("CategoryList")
    var categoryList: List<IDTitleModel> = listOf()

    @SerializedName("Location")
    var location: String = ""

    /**
     * Kept as a String, so sorting by it as text would put "10" before "9".
     */
    @SerializedName("SequenceNo")
    var sequenceNo: String = ""
}
