package com.solrinix.ntvspor.ui.base

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

/**
 * Base interface for any MVP views shown by presenter
 */
interface MvpView {

    /**
     * To show loader (animation progress dialog etc.) on screen
     */
    fun showLoading()

    /**
     * To hide loader (animation progress dialog etc.) from screen
     */
    fun hideLoading()

    /**
     * BaseActivity checks this through the application context.
     */
    fun isNetworkConnected(): Boolean

    fun onPresenterAttached()

    /**
     * Matches the method AppCompatActivity already has, so activities satisfy it without extra
     * code.
     */
    fun getSupportFragmentManager(): FragmentManager

    fun getContext(): Context

    /**
     * Null views are allowed and skipped in BaseActivity.
     */
    fun enableViews(vararg views: View?)

    fun disableViews(vararg views: View?)

    //region Toast
    /**
     * To display Toast Message with the default duration
     */
    fun showMessage(message: String?)

    /**
     * To display Toast Message with duration of Toast.LENGTH_SHORT(0) or Toast.LENGTH_LONG (1)
     */
    fun showMessage(message: String?, duration: Int)

    /**
     * To display Toast Message by taking string resource ID(R.string.xxx) as a parameter
     */
    fun showMessage(resId: Int)
    //endregion

    //region Error
    /**
     * To report an error by taking string resource ID(R.string.xxx) as a parameter
     */
    fun onError(resId: Int)

    /**
     * To report an error by taking string message as a parameter
     */
    fun onError(message: String?)

    /**
     * To report an error with action text and onclick action
     */
    fun onError(resId: Int, actionTextRestId: Int, actionClickListener: View.OnClickListener?)

    /**
     * To report an error by taking string message as a parameter with action text and onclick action
     */
    fun onError(message: String?, actionTextRestId: Int, actionClickListener: View.OnClickListener?)
    //endregion

    fun hideKeyboard()

    /**
     * BaseActivity implements this as a no-op, so activities that need it must override it.
     */
    fun sendLastLocation()
}
