/*
 * Declares the splash screen's contract. The presenter runs a logo check and exposes
 * push-notification settings, and the view receives the logo result, moves to the next screen and
 * reads notification data.
 */
package com.solrinix.ntvspor.ui.splash

import android.content.Context
import com.solrinix.ntvspor.data.network.model.response.common.check.LogoCheckResponseModel
import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

interface SplashContract {

    interface Presenter<V: View> : MvpPresenter<V> {

        fun onViewPrepared()

        fun registerForPushNotification(context: Context)

        fun isNotificationActive(): Boolean

        fun logoCheck()
    }

    interface View : MvpView {

        fun checkLogo(logo: LogoCheckResponseModel?)

        fun proceedNextScreen()

        fun getNotificationData()
    }
}
