/*
 * Gson maps JSON keys such as "TeamId" onto this Serializable team record, which nests category
 * and sport-type models. Each field starts at 0, 0.0, "" or false, and it ends up null only when
 * the JSON gives an explicit null.
 */
package com.solrinix.ntvspor.data.network.model.response.team

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TeamModel : Serializable {
    @SerializedName("Category")
    var category: TeamCategoryModel? = null

    @SerializedName("SportType")
    var sportType: TeamSportTypeModel? = null

    /**
     * Nullable despite the 0 default, so readers must still handle null.
     */
    @SerializedName("TeamId")
    var teamId: Int? = 0

    @SerializedName("TeamName")
    var teamName: String? = ""

    @SerializedName("Point")
    var point: Double? = 0.0

    @SerializedName("Position")
    var position: Double? = 0.0

    @SerializedName("TeamSlug")
    var teamSlug: String? = ""

    @SerializedName("Logo")
    var logo: String? = ""

    @SerializedName("HasPage")
    var hasPage: Boolean? = false
}
