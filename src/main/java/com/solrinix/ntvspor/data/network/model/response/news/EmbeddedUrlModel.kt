/*
 * Maps one link embedded in a news detail.
 */
package com.solrinix.ntvspor.data.network.model.response.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EmbeddedUrlModel : Serializable {
    /**
     * Gson writes fields by reflection, so these private-set and val properties still take
     * response values while other code can only read them.
     */
    @SerializedName("ProviderId")
    var providerID: Int = 0
        private set

    @SerializedName("SportId")
    var sportID: Int = 0
        private set

    @SerializedName("Id")
    val id: String = ""

    @SerializedName("SecondId")
    val secondID: String = ""

    @SerializedName("Url")
    val url: String = ""

    @SerializedName("Title")
    val title: String = ""

    @SerializedName("Type")
    val type: String = ""
}
