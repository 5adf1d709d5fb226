/*
 * Gson-mapped settings payload holding the default sport, tournament, stage and week, plus
 * per-platform app logo and download links. It is Serializable so it can be passed whole.
 */
package com.solrinix.ntvspor.data.network.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DefaultCategoryItems : Serializable {

    /**
     * Gson writes only the keys present in the JSON, so absent ones keep these 0 or empty-string
     * defaults.
     */
    @SerializedName("CurrentWeek")
    var currentWeek: Int = 0

    @SerializedName("DefaultLeagueTotalWeek")
    var defaultLeagueTotalWeek: Int = 0

    /**
     * Key casing varies between fields (Id versus ID), and Gson matches names exactly.
     */
    @SerializedName("DefaultSportId")
    var defaultSportID: Int = 0

    @SerializedName("DefaultStageId")
    var defaultStageID: Int = 0

    @SerializedName("DefaultTournamentID")
    var defaultTournamentID: Int = 0

    @SerializedName("DefaultTournamentName")
    var defaultTournamentName: String = ""

    @SerializedName("DefaultSportName")
    var defaultSportName: String = ""

    @SerializedName("AppLogoURLiOS")
    var appLogoURLiOS: String = ""

    @SerializedName("AppDownloadURLiOS")
    var appDownloadURLiOS: String = ""

    @SerializedName("AppLogoURLAndroid")
    var appLogoURLAndroid: String = ""

    @SerializedName("AppDownloadURLAndroid")
    var appDownloadURLAndroid: String = ""

}
