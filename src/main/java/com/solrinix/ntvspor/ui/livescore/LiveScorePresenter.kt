/*
 * Presenter for the live score screen with no behaviour beyond BasePresenter. LiveScoreActivity
 * only attaches to it, because the page loads inside the activity's web view.
 */
package com.solrinix.ntvspor.ui.livescore

import com.solrinix.ntvspor.data.DataManager
import com.solrinix.ntvspor.di.component.NetworkComponent
import com.solrinix.ntvspor.ui.base.BasePresenter
import com.solrinix.ntvspor.util.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LiveScorePresenter<V : LiveScoreContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    LiveScoreContract.Presenter<V>
