/*
 * Gson reads ProviderId as a string; when it is absent, providerId stays an empty string.
 */
package com.solrinix.ntvspor.data.network.model.response.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TeamSportTypeModel : Serializable {

    @SerializedName("ProviderId")
    var providerId: String? = ""

}
