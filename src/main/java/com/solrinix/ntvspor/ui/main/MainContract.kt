package com.solrinix.ntvspor.ui.main

import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface MainContract {

    interface View : MvpView {

        /**
         * checkVersionResponseModel is null when the version request failed.
         */
        fun checkVersion(checkVersionResponseModel: CheckVersionResponseModel?)

        fun setLeagueInformations(leagueInfo: List<LeagueInformationModel>)

        fun setNTVLogo(logo: String)

        fun putStreamURL(streamURL: String)
    }

    interface Presenter<V : View> : MvpPresenter<V> {

        fun onViewPrepared()

        /**
         * The allowed version whose optional update prompt was last shown.
         */
        var versionAlertShowed: Int
    }
}
