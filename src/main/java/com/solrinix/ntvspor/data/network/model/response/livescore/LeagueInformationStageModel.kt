/*
 * Describes one stage of a season, read by Gson from the Stages array.
 */
package com.solrinix.ntvspor.data.network.model.response.livescore

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LeagueInformationStageModel : Serializable {
    @SerializedName("IsCurrent")
    var isCurrent: Boolean = false

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Id")
    var id: Int = 1

    @SerializedName("TotalWeek")
    var totalWeek: Int = 1

    /**
     * Both week counters default to 1 when their keys are absent.
     */
    @SerializedName("CurrentWeek")
    var currentWeek: Int = 1
}
