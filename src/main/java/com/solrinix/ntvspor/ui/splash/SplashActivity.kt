/*
 * Shows the launch splash, waits for the presenter's logo check, then fades out the icon and
 * routes to the main screen. onCreate injects and attaches the presenter before setUp, which
 * stores the intent's app link and starts the check. onResume starts the check again when the
 * device is online, or shows a blocking retry dialog when it is not. checkLogo leads to
 * proceedNextScreen, and the end of its fade calls getNotificationData. That method picks the
 * main-screen intent from push params, else from the app link, else a plain one, and then finishes
 * the splash.
 */
package com.solrinix.ntvspor.ui.splash

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.common.check.LogoCheckResponseModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.main.MainActivity
import com.solrinix.ntvspor.util.extensions.Utility.isNotNullOrEmpty
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvoto.jalvoto_android.JalvoTo
import com.jalvoto.jalvoto_android.model.Message
import java.io.Serializable
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashContract.View {

    @Inject
    lateinit var presenter: SplashContract.Presenter<SplashContract.View>

    private var appLinkData: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash screen library to
        // take effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // setUp reads the lateinit presenter, so injection and onAttach must come first; with a
        // null activityComponent neither of them happens.
        activityComponent?.let { this.activityComponent?.inject(this);presenter.onAttach(this) }
        setUp()
    }

    override fun setUp() {
        window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // The deep-link Uri is kept for getNotificationData, which uses it only when no push
        // action applies.
        appLinkData = intent.data
        presenter.onViewPrepared()
        JalvoTo.requestNotificationPermission(this)
        Log.i("APP_LINK", appLinkData.toString())
    }

    override fun onResume() {
        super.onResume()
        if (isNetworkConnected()) {
            presenter.onViewPrepared()
        } else {
            showConnectionAlert()
        }
    }


    private fun showConnectionAlert() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(getString(R.string.connection_error_title))

        builder.setMessage(getString(R.string.chechk_connection_text))

        // Try again reruns onResume, which checks the network again and either starts the check or
        // shows this dialog again.
        builder.setPositiveButton(getString(R.string.try_again_text)) { dialogInterface, i ->
            this@SplashActivity.onResume()
        }

        builder.setNegativeButton(getString(R.string.terminate_app)) { dialogInterface, i ->
            finish()
        }

        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()

        // Set the alert dialog could not be cancelable or outside touch
        dialog.setCanceledOnTouchOutside(false)
        // Since the dialog cannot be cancelled, the user has to choose between retrying and
        // quitting.
        dialog.setCancelable(false)

        dialog.show()
    }

    override fun checkLogo(logo: LogoCheckResponseModel?) {
        // The logo result is not read here; both a model and null lead on to the next screen.
        proceedNextScreen()
    }

    override fun proceedNextScreen() {
        val animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        animation.interpolator = AccelerateInterpolator()
        // The splash icon fades out over 300 ms with acceleration, and navigation waits until the
        // fade ends.
        animation.duration = 300
        animation.setAnimationListener( object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The icon is hidden when the fade ends so that it does not reappear at full
                // opacity.
                findViewById<ImageView>(R.id.splash_icon).visibility = View.GONE
                getNotificationData()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        findViewById<ImageView>(R.id.splash_icon).startAnimation(animation)
    }

    private fun openMainActivity() {
        startActivity(MainActivity.newIntent(this))
    }


    override fun getNotificationData() {
        var pushParams: Map<String, String> = mapOf()
        var pushMessage: Message? = null
        // Push data arrives as a serializable Message under the "message" extra. A missing extra,
        // a wrong type or any exception leaves pushParams empty.
        if (intent != null && intent.extras != null) {
            try {
                pushMessage =
                    if (intent.extras != null) intent.extras!!.getSerializable("message") as? Message else null
                if (pushMessage != null) {
                    pushParams = pushMessage.params
                    Log.i("PUSH_DATA",pushParams.toString())
                    // An open report is sent only when a message is actually present.
                    JalvoTo.sendPushNotificationOpenReport(
                        this,
                        pushMessage
                    )
                }
            } catch (e: Exception) {
            }
        }
        val action: String? = pushParams["action"]
        val param: String? = pushParams["param"]
        val pageId: String? = pushParams["video_content_id"]

        // Both action and param must be non-empty. The bundle then holds FromNotification plus one
        // entry keyed by the action, so action "news" with param "42" gives news=42.
        if (action.isNotNullOrEmpty() && param.isNotNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putBoolean("FromNotification", true)
            bundle.putString(action,param)
            try {
                // An analytics failure is only printed and does not stop navigation.
                FirebaseAnalytics.getInstance(this).logEvent("push_clicked",bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startActivity(MainActivity.newIntentwBundle(this,bundle))
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        } else if (appLinkData != null){
            startActivity(MainActivity.newIntentwAppLink(this,appLinkData.toString()))
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        } else {
            openMainActivity()
        }

        // Every branch finishes the splash, so it does not stay on the back stack.
        finish()
    }

}
