/*
 * Gson reads the Url key; when it is absent, url stays an empty string.
 */
package com.solrinix.ntvspor.data.network.model.response.news

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ListVideoGalleryURLModel : Serializable {

    @SerializedName("Url")
    var url: String? = ""

}
