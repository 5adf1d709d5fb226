/*
 * Describes one video entry in a listing as Gson fills it from the keys in each SerializedName.
 * Its keys overlap the video detail model's, without the Flavor values, related contents or ad
 * tags. Every property here is non-null with a 0, false or empty default, so an absent ID reads as
 * 0 and cannot be told apart from a real zero.
 */
package com.solrinix.ntvspor.data.network.model.response.photovideo

import com.solrinix.ntvspor.data.network.model.response.common.IDTitleModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VideoNewsListingItemModel: Serializable {

    @SerializedName("AwayTeamID")
    var awayTeamID: Int = 0

    /**
     * The key here is CategoryID, while the detail model reads CategoryId; Gson matches names
     * case-sensitively, so each model picks up only its own spelling.
     */
    @SerializedName("CategoryID")
    var categoryID: Int = 0

    @SerializedName("GalleryID")
    var galleryID: Int = 0

    @SerializedName("HasGeoBlocking")
    var hasGeoBlocking: Boolean = false

    @SerializedName("HomeTeamID")
    var homeTeamID: Int = 0

    @SerializedName("IsMatchHighLight")
    var isMatchHighLight: Boolean = false

    @SerializedName("KalturaID")
    var kalturaID: Int = 0

    @SerializedName("MatchID")
    var matchID: Int = 0

    @SerializedName("VideoID")
    var videoID: Int = 0

    @SerializedName("MediaNovaUrl")
    var mediaNovaUrl: String = ""

    @SerializedName("VideoAdAlias")
    var videoAdAlias: String = ""

    @SerializedName("VideoAdTags")
    var videoAdTags: String = ""

    @SerializedName("SmallPicturePath")
    var smallPictureURL: String = ""

    @SerializedName("BigPicturePath")
    var bigPictureURL: String = ""

    @SerializedName("Heading")
    var heading: String = ""

    @SerializedName("CategoryName")
    var categoryTitle: String = ""

    @SerializedName("VideoPath")
    var videoPath: String = ""

    @SerializedName("Date")
    var date: String = ""

    @SerializedName("Url")
    var url: String = ""

    @SerializedName("Summary")
    var summary: String = ""

    @SerializedName("CategoryList")
    var categoryList: List<IDTitleModel> = listOf()

    @SerializedName("UrlTitle")
    var urlTitle: String = ""
}
