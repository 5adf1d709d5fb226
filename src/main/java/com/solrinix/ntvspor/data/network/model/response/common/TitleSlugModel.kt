/*
 * Gson-mapped title and slug pair, each an empty string when the key is missing.
 */
package com.solrinix.ntvspor.data.network.model.response.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TitleSlugModel : Serializable {

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Slug")
    var slug: String = ""

}
