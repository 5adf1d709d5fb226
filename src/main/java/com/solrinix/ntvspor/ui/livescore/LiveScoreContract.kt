package com.solrinix.ntvspor.ui.livescore

import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

/**
 * The activity loads the widget page itself, so neither side adds members to the base contract.
 */
interface LiveScoreContract {

    interface View : MvpView

    interface Presenter<V : View> : MvpPresenter<V>
}
