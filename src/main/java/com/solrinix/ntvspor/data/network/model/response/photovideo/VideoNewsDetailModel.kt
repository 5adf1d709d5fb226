/*
 * Carries the detail of one video as Gson reads it, including related contents and category tags.
 * Unlike the listing model, every numeric ID starts as null, so a caller can tell a missing key
 * from a real zero, while missing strings and lists fall back to empty values and missing flags
 * read as false. The only @Expose, on the home team ID, has no effect unless Gson is built with
 * excludeFieldsWithoutExposeAnnotation, in which case every other field would be skipped.
 */
package com.solrinix.ntvspor.data.network.model.response.photovideo

import com.solrinix.ntvspor.data.network.model.response.common.IDTitleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VideoNewsDetailModel : Serializable {

    @SerializedName("AwayTeamID")
    var awayTeamID: Int? = null

    @SerializedName("CategoryId")
    var categoryId: Int? = null

    /**
     * The five Flavor keys map one to one onto separate nullable fields, and each stays null when
     * its key is absent.
     */
    @SerializedName("Flavor100")
    var flavor100: Int? = null

    @SerializedName("Flavor200")
    var flavor200: Int? = null

    @SerializedName("Flavor400")
    var flavor400: Int? = null

    @SerializedName("Flavor600")
    var flavor600: Int? = null

    @SerializedName("Flavor900")
    var flavor900: Int? = null

    @SerializedName("GalleryID")
    var galleryID: Int? = null

    // Filled by Gson only; no accessors are exposed
    @Expose
    @SerializedName("HomeTeamID")
    private var homeTeamID: Int? = null

    @SerializedName("KalturaID")
    var kalturaID: Int? = null

    @SerializedName("MatchID")
    var matchID: Int? = null

    @SerializedName("VideoID")
    var videoID: Int? = null

    @SerializedName("SmallPicturePath")
    var smallPicturePath: String? = ""

    @SerializedName("BigPicturePath")
    var bigPicturePath: String? = ""

    @SerializedName("Heading")
    var heading: String? = ""

    @SerializedName("VideoPath")
    var videoPath: String? = ""

    @SerializedName("Date")
    var date: String? = ""

    @SerializedName("Url")
    var url: String? = ""

    @SerializedName("IsMatchHighLight")
    var isMatchHighLight: Boolean? = false

    @SerializedName("HasGeoBlocking")
    var hasGeoBlocking: Boolean? = false

    @SerializedName("Summary")
    var summary: String? = ""

    @SerializedName("UrlTitle")
    var urlTitle: String? = ""

    @SerializedName("CategoryName")
    var categoryName: String? = ""

    @SerializedName("VideoAdAlias")
    var videoAdAlias: String? = ""

    @SerializedName("VideoAdTags")
    var videoAdTags: String? = ""

    @SerializedName("MediaNovaUrl")
    var mediaNovaUrl: String? = ""

    @SerializedName("CategoryList")
    var categoryList: List<IDTitleModel>? = listOf()

    @SerializedName("OtherContents")
    var otherContents: List<VideoNewsOtherContentModel>? = listOf()

    @SerializedName("AdTags")
    var adTags: String? = ""

}
