/*
 * Presenter for the Broadage view with no behaviour beyond BasePresenter. It passes the data
 * manager, schedulers, disposables and network component up, and Dagger builds it through the
 * @Inject constructor.
 */
package com.solrinix.ntvspor.ui.broadage.fragment

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BroadagePresenter<V : BroadageContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    BroadageContract.Presenter<V>
