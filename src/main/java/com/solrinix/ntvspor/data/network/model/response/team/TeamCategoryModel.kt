/*
 * Gson reads MigratedId into migratedId, which stays 0 when the key is absent.
 */
package com.solrinix.ntvspor.data.network.model.response.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TeamCategoryModel : Serializable {

    @SerializedName("MigratedId")
    var migratedId: Int? = 0

}
