/*
 * Maps a full news article response: body text, picture URLs, categories, tags, embedded links and
 * gallery lists.
 */
package com.solrinix.ntvspor.data.network.model.response.news

import com.solrinix.ntvspor.data.network.model.response.common.IDTitleModel
import com.solrinix.ntvspor.data.network.model.response.common.TitleSlugModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field except adTags starts as null, so any key the response omits stays null and callers
 * must null-check before use.
 */
class NewsDetailModel : Serializable {
    @SerializedName("BigPictureURL")
    var bigPictureURL: String? = null

    @SerializedName("CategoryID")
    var categoryID: Int? = null

    @SerializedName("CategoryTitle")
    var categoryTitle: String? = null

    @SerializedName("ContentBody")
    var contentBody: String? = null

    @SerializedName("ContentDeck")
    var contentDeck: String? = null

    @SerializedName("ContentID")
    var contentID: Int? = null

    @SerializedName("ContentTitle")
    var contentTitle: String? = null

    @SerializedName("CoverPictureURL")
    var coverPictureURL: String? = null

    @SerializedName("EmbeddedUrls")
    var embeddedUrls: List<EmbeddedUrlModel>? = null

    @SerializedName("ListCategory")
    var listCategory: List<IDTitleModel>? = null

    /**
     * With element type Any, Gson decodes JSON objects here as maps, numbers as Double and strings
     * as String.
     */
    @SerializedName("ListPhotoGalleryUrl")
    var listPhotoGalleryUrl: List<Any>? = null

    @SerializedName("ListVideoGalleryUrl")
    var listVideoGalleryUrl: List<ListVideoGalleryURLModel>? = null

    @SerializedName("NewsSource")
    var newsSource: String? = null

    @SerializedName("SmallPictureURL")
    var smallPictureURL: String? = null

    @SerializedName("Tags")
    var tags: List<TitleSlugModel>? = null

    @SerializedName("UpdateDate")
    var updateDate: String? = null

    @SerializedName("Url")
    var url: String? = null

    /**
     * Defaults to an empty string rather than null, though an explicit JSON null would still be
     * stored.
     */
    @SerializedName("AdTags")
    var adTags: String? = ""
}
