package com.solrinix.ntvspor.data.local

/**
 * Int and Boolean properties are non-null, so an implementation must return a value even before
 * anything is stored. String properties may read as null.
 */
interface PreferencesHelper {

    var newsFontSize: String?

    var showedAppVersion: Int

    var currentLiveURL: String?

    var selectedLogo: String?

    var selectedTrafficCity: String?

    var selectedWeatherCity: String?

    var selectedRamadanCity: String?

    var isNotificationActive: Boolean

    var currentWeek: Int

    var defaultSportID: Int

    var defaultSportName: String?

    var defaultStageID: Int

    var defaultTournamentID: Int

    var defaultTournamentName: String?

    var defaultLeagueTotalWeek: Int

    var appLogoURLAndroid: String?

    var appLogoURLiOS: String?

    var appDownloadURLAndroid: String?

    var appDownloadURLiOS: String?


}
