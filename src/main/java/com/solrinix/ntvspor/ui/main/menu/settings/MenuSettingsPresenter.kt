/*
 * Backs the settings screen by passing each request straight to the DataManager, which holds the
 * font size and notification state; the presenter keeps no state of its own.
 */
package com.solrinix.ntvspor.ui.main.menu.settings

import android.content.Context
import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MenuSettingsPresenter<V : MenuSettingsContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    MenuSettingsContract.Presenter<V> {


    override fun getFontSize(): String {
        return getDataManager().getNewsFontSize()
    }

    override fun setFontSize(fontSize: String) {
        getDataManager().setNewsFontSize(fontSize)
    }

    override fun getNotification(): Boolean {
        return getDataManager().isNotificationActive()
    }

    override fun setNotification(isActive: Boolean, context: Context) {
        // Enabling registers and disabling deregisters notifications, both with the caller's
        // Context; getNotification reads the state back through isNotificationActive.
        if (isActive) getDataManager().registerNotification(context) else getDataManager().deregisterNotification(context)
    }

    /**
     * Nothing is prepared here; the method only fulfils the contract.
     */
    override fun onViewPrepared() {

    }

}
