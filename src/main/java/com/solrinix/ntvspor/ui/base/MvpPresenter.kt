package com.solrinix.ntvspor.ui.base

import java.util.ArrayList

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to attach with.
 * Generic V: Type of the view that extends MvpView
 */
interface MvpPresenter<V : MvpView>  {

    /**
     * Called when presenter is ready and try to connect its MvpView associate
     */
    fun onAttach(mvpView: V)

    /**
     * Shows the fragment. The two-argument form lets the caller choose whether it goes on the back
     * stack.
     */
    fun callFragment(fragment: BaseFragment)

    fun callFragment(fragment: BaseFragment, addToBackStack: Boolean?)

    fun popBackStack()

    fun sendPushToken()

    fun sendLastLocation(location: ArrayList<Double>)

    /**
     * Called when presenter is about to destroy.
     */
    fun onDetach()
}
