/*
 * Holds one related item from the OtherContents list of both detail models; ContentType stays a
 * raw string, and absent keys leave 0 or empty values.
 */
package com.solrinix.ntvspor.data.network.model.response.photovideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VideoNewsOtherContentModel: Serializable {

    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Url")
    var url: String = ""

    @SerializedName("ImageUrl")
    var imageUrl: String = ""

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("ContentType")
    var contentType: String = ""

}
