/*
 * Holds one photo gallery's detail as Gson reads it, each property bound to a JSON key through its
 * SerializedName; any key missing from the response leaves that property's initial value.
 */
package com.solrinix.ntvspor.data.network.model.response.photovideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PhotoDetailResponseModel: Serializable {

    @SerializedName("GalleryID")
    var galleryID: Int? = 0

    @SerializedName("SmallPicturePath")
    var smallPicturePath: String? = ""

    @SerializedName("Title")
    var title: String? = ""

    @SerializedName("Description")
    var description: String? = ""

    @SerializedName("Date")
    var date: String? = ""

    @SerializedName("Url")
    var url: String? = ""

    @SerializedName("DateAsDateTime")
    var dateAsDateTime: String? = ""

    @SerializedName("GalleryItems")
    var galleryItems: List<PhotoNewsDetailItemModel> = listOf()

    /**
     * Uses the same element type as the video detail model's related list, so both detail screens
     * get the same item shape.
     */
    @SerializedName("OtherContents")
    var otherContents: List<VideoNewsOtherContentModel> = listOf()

    @SerializedName("AdTags")
    var adTags: String? = ""

}
