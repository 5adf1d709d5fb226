/*
 * Presenter for the web screen, built by constructor injection. All four dependencies pass
 * straight to BasePresenter, and onViewPrepared has an empty body, so the activity does all page
 * loading itself.
 */
package com.solrinix.ntvspor.ui.main.menu.settings.policies

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WebPresenter<V : WebContract.View> @Inject
constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    WebContract.Presenter<V> {

    override fun onViewPrepared() {

    }

}
