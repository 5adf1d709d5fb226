/*
 * Gson fills ID and Title; an absent key keeps the 0 or empty-string default.
 */
package com.solrinix.ntvspor.data.network.model.response.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IDTitleModel : Serializable {

    @SerializedName("ID")
    var id: Int? = 0

    @SerializedName("Title")
    var title: String? = ""

}
