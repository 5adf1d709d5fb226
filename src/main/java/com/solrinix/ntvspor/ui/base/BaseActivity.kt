/*
 * Abstract base for the app's activities. On creation it builds a Dagger ActivityComponent from
 * the application's components, gets the LocalBroadcastManager and tries to update the TLS
 * provider through Google Play services. Subclasses read activityComponent after super.onCreate,
 * and they may pass a ButterKnife Unbinder to setUnBinder so that onDestroy releases the bound
 * views. It implements MvpView with toast, snackbar, keyboard and view-enabling helpers, while the
 * onError overloads and several lifecycle hooks do nothing.
 */
package com.solrinix.ntvspor.ui.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.Unbinder

import com.solrinix.ntvspor.NApplication
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.di.component.ActivityComponent
import com.solrinix.ntvspor.di.component.DaggerActivityComponent
import com.solrinix.ntvspor.di.module.ActivityModule
import com.solrinix.ntvspor.util.NetworkUtils
import com.solrinix.ntvspor.util.ScreenUtils
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.snackbar.Snackbar

import java.security.NoSuchAlgorithmException

import javax.inject.Inject
import javax.net.ssl.SSLContext

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), BaseFragment.Callback, MvpView {

    /**
     * This is null until onCreate runs. The private setter lets only this class assign it.
     */
    var activityComponent: ActivityComponent? = null
        private set

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: BasePresenter<MvpView>

    private var mUnBinder: Unbinder? = null
    var localBroadcastManager: LocalBroadcastManager? = null
    private var notificationReceiver: BroadcastReceiver? = null
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component is built during onCreate, so subclass code after super.onCreate can use
        // it. The cast requires the application class to be NApplication.
        activityComponent = DaggerActivityComponent.builder()
            .activityModule(ActivityModule(this))
            .applicationComponent((application as NApplication).component)
            .networkComponent((application as NApplication).networkComponent)
            .build()

        localBroadcastManager = LocalBroadcastManager.getInstance(this)

        // This runs on every activity creation. Its failures are only printed, so creation goes on
        // without a provider update.
        initializeSSLContext(this)
    }

    override fun onDestroy() {
        mUnBinder?.unbind()
        super.onDestroy()
    }

    /**
     * Nothing is shown here; the method only dismisses a dialog that is already showing, by
     * calling hideLoading.
     */
    override fun showLoading() {
        hideLoading()
    }

    override fun hideLoading() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    public fun setUnBinder(unBinder: Unbinder?) {
        mUnBinder = unBinder
    }

    override fun getContext(): Context {
        return this
    }

    override fun enableViews(vararg views: View?) {
        for (view in views) {
            view?.isEnabled = true
        }
    }

    override fun disableViews(vararg views: View?) {
        for (view in views) {
            view?.isEnabled = false
        }
    }

    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String) {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

    }

    /**
     * Android requires requestFeature before content is set, so this must be called early in
     * onCreate.
     */
    protected fun setFullScreen() {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        if (actionBar != null) {
            actionBar!!.hide()
        }
    }

    fun screenWidth(): Int {
        return ScreenUtils.getScreenWidth(this)
    }

    fun screenHeight(): Int {
        return ScreenUtils.getScreenHeight(this)
    }

    override fun onPresenterAttached() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    //region Helpers

    /**
     * Handling requestPermissions() if version of the mobile needs to be checked
     */
    fun requestPermissionsSafely(permissions: Array<String>?, requestCode: Int) {
        // Below API 23 nothing is requested and no result callback arrives. On newer versions, a
        // null array throws NullPointerException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions!!, requestCode)
        }
    }

    /**
     * Function that checks if related permission has been granted or not
     */
    fun hasPermission(permission: String?): Boolean {
        // Below API 23 permissions are granted at install, so the method returns true. On newer
        // versions, a null permission throws NullPointerException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    fun showSnackbar(message: String?) {
        // The snackbar anchors to the window's content view. A null message throws
        // NullPointerException.
        val contextView = findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(contextView, message!!, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    /**
     * None of the four onError overloads does anything here, so a subclass must override them to
     * show errors.
     */
    override fun onError(resId: Int) {
    }

    override fun onError(message: String?) {
    }

    override fun onError(resId: Int, actionTextRestId: Int, actionClickListener: View.OnClickListener?) {
    }

    override fun onError(message: String?, actionTextRestId: Int, actionClickListener: View.OnClickListener?) {
    }

    private fun showSnackBar(textResId: Int, actionTextRestId: Int, actionClickListener: View.OnClickListener?) {

        showSnackBar(getString(textResId), actionTextRestId, actionClickListener)
    }

    private fun showSnackBar(textResId: Int) {

        showSnackBar(getString(textResId))

    }

    /**
     * The defaults of -1 and null mean there is no action button. Both must be set for an action
     * to be added.
     */
    private fun showSnackBar(message: String, actionTextRestId: Int = -1, actionClickListener: View.OnClickListener? = null) {

        val snackBar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
        val sbView = snackBar.view
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        if (actionTextRestId != -1 && actionClickListener != null) {
            snackBar.setAction(actionTextRestId, actionClickListener)
        }
        snackBar.show()

    }

    /**
     * A null message is dropped silently and no toast appears.
     */
    override fun showMessage(message: String?, duration: Int) {
        if (message != null) {
            Toast.makeText(this, message, duration).show()
        }
    }

    override fun showMessage(message: String?) {
        showMessage(message, Toast.LENGTH_SHORT)
    }

    override fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    override fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(applicationContext)
    }

    //endregion

    override fun hideKeyboard() {
        // The keyboard can only be closed through the focused view's window token. With no focused
        // view, nothing happens.
        val view = this.currentFocus
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun sendLastLocation() {}

    /**
     * Implemented by each activity to set up its views
     */
    protected abstract fun setUp()

    @SuppressLint("ResourceAsColor")
    fun hideSystemUI() {
        // The immersive flags hide both bars, while the LAYOUT_ flags keep content laid out behind
        // them. This way the layout doesn't jump when a swipe brings the bars back.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    fun showSystemUI() {
        // Clearing every flag except LAYOUT_STABLE brings both bars back and keeps the stable
        // insets.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }


    companion object {
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 7172
        /**
         * The method is static, so it needs only a Context. It uses the application context for
         * the provider install.
         */
        fun initializeSSLContext(mContext: Context) {
            try {
                // This only checks that TLSv1.2 is available; the returned context is neither kept
                // nor initialised.
                SSLContext.getInstance("TLSv1.2")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            try {
                // This runs synchronously while Play services updates the security provider. A
                // repairable or unavailable Play services error is only printed, and the current
                // provider stays in place.
                ProviderInstaller.installIfNeeded(mContext.applicationContext)
            } catch (e: GooglePlayServicesRepairableException) {

                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }

        }
    }
}
