/*
 * Presenter for the leagues screen whose only work is analytics, since onViewPrepared does
 * nothing. sendGAData logs the screen name "ligler" with the value from GAHelper().logWidget(). It
 * then logs an event under the same name with two empty strings. Both calls go through the
 * DataManager held by BasePresenter, and both need a live Activity.
 */
package com.solrinix.ntvspor.ui.main.leagues

import android.app.Activity

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.util.helpers.GAHelper
import com.solrinix.ntvspor.util.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class LeaguesPresenter<V : LeaguesContract.View> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), LeaguesContract.Presenter<V> {

    override fun onViewPrepared() {
    }

    override fun sendGAData(activity: Activity) {
        dataManager.logGAScreenName(activity, "ligler", GAHelper().logWidget())
        dataManager.logGAEvent(activity, "ligler", "", "")
    }
}
