/*
 * Holds a tournament's season data as Gson maps it from a livescore response, with stages nested
 * as LeagueInformationStageModel.
 */
package com.solrinix.ntvspor.data.network.model.response.livescore

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LeagueInformationModel : Serializable {
    @SerializedName("Stages")
    var stages: List<LeagueInformationStageModel> = listOf()

    @SerializedName("TournamentName")
    var tournamentName: String = ""

    /**
     * Missing numeric keys leave these ids at 1, not 0.
     */
    @SerializedName("TournamentId")
    var tournamentId: Int = 1

    @SerializedName("SportId")
    var sportId: Int = 1

    @SerializedName("SportName")
    var sportName: String = ""

    @SerializedName("SeasonId")
    var seasonId: Int = 1

    @SerializedName("SeasonName")
    var seasonName: String = ""
}
