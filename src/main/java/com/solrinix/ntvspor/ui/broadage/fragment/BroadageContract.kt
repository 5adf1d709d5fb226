package com.solrinix.ntvspor.ui.broadage.fragment

import com.solrinix.ntvspor.ui.base.MvpPresenter
import com.solrinix.ntvspor.ui.base.MvpView

/**
 * The fragment loads its widget page itself, so neither side adds members to the base contract.
 */
interface BroadageContract {

    interface View : MvpView

    interface Presenter<V : View> : MvpPresenter<V>
}
