/*
 * Fetches the current logo through the main network service and passes the outcome to the splash
 * view. onViewPrepared starts logoCheck, whose LogoCheckCallback stores the chosen logo in the
 * data manager. It then calls checkLogo with the model, or with null on an error or an empty body.
 * The push-notification methods only read the data manager's notification flag, and
 * registerForPushNotification registers with the given context when that flag is set.
 */
package com.solrinix.ntvspor.ui.splash

import android.content.Context
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.common.check.LogoCheckResponseModel
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.ui.base.BaseResponseCallBack
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class SplashPresenter<V: SplashContract.View> @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager,schedulerProvider,compositeDisposable,networkComponent),SplashContract.Presenter<V> {

    override fun onViewPrepared() {
        logoCheck()
    }

    override fun registerForPushNotification(context: Context) {
        // Registration happens only when notifications are enabled; otherwise the call does
        // nothing.
        if (getDataManager().isNotificationActive)
            getDataManager().registerNotification(context)
    }

    override fun isNotificationActive(): Boolean {
        return dataManager.isNotificationActive
    }


    override fun logoCheck() {
        networkComponent.mainService.checkLogo(LogoCheckCallback())
    }

    /**
     * The callbacks read the presenter's mvpView at the moment they run, and ?. skips the view
     * when it is null.
     */
    inner class LogoCheckCallback : BaseResponseCallBack<LogoCheckResponseModel>(mvpView) {
        override fun onSuccess(response: Response<LogoCheckResponseModel>) {
            super.onSuccess(response)
            val model = response.body()
            // With a null body the view gets null, as on failure, so the splash screen does not
            // wait forever.
            if (model == null) mvpView?.checkLogo(null)
            model?.let {
                // "logo3" takes the external logo from logoRules instead. If logoRules or
                // logoExternal is null, the stored logo stays as it was.
                if (model.currentLogo == "logo3") {
                    model.logoRules?.logoExternal?.let { getDataManager().selectedLogo = it }
                } else {
                    getDataManager().selectedLogo = model.currentLogo
                }

                mvpView?.checkLogo(model)
            }
        }

        /**
         * A network error also gives the view null, so the splash still moves on instead of
         * waiting.
         */
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            mvpView?.checkLogo(null)
        }
    }
}
