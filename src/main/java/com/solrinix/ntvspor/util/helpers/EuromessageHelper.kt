/*
 * Sets up EuroMobileManager push messaging and subscribes it with the device's push token.
 * initializeEuroMessage creates the manager, sets the notification icon and color, registers for
 * FCM and optionally syncs a test email. It then picks a token source: a Huawei token when Play
 * Services are unavailable, otherwise the Firebase instance ID token. The private helpers
 * dereference the manager with !!, so they rely on initializeEuroMessage having assigned it first.
 */
package com.solrinix.ntvspor.util.helpers

import android.content.Context
import android.util.Log
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.util.Config
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import euromsg.com.euromobileandroid.EuroMobileManager

class EuromessageHelper {
    private var euroMobileManager: EuroMobileManager? = null

    fun initializeEuroMessage(context: Context) {
        euroMobileManager = EuroMobileManager.init(
            "YOUR_EUROMESSAGE_APP_ALIAS",
            "YOUR_EUROMESSAGE_HUAWEI_APP_ALIAS",
            context
        )

        if (euroMobileManager != null) {
            euroMobileManager?.setNotificationTransparentSmallIcon(
                R.drawable.ntvspor_not_icon,
                context
            )
        }

        if (euroMobileManager != null) {
            euroMobileManager?.setNotificationColor("#1b773e")
        }


        if (euroMobileManager != null) {
            euroMobileManager?.registerToFCM(context)
        }

        // In test mode, the test email is set and synced before any token is subscribed.
        if (Config.PushTestMode) {
            pushSync(context)
        }

        // Exactly one of the two token paths runs. Both subscribe asynchronously, so the
        // subscription completes after this method returns.
        if (EuroMobileManager.checkPlayService(context) == false) {
            setHuaweiTokenToEuromessage(context)
        } else {
            setExistingFirebaseTokenToEuroMessage(context)
        }


    }

    private fun pushSync(context: Context) {
        euroMobileManager!!.setEmail("push-test@mail.example", context)
        euroMobileManager!!.sync(context)
    }

    private fun setExistingFirebaseTokenToEuroMessage(context: Context) {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    // A failed token request ends here with no subscription.
                    if (!task.isSuccessful) {
                        return
                    }
                    val newToken = task.result!!.token
                    euroMobileManager!!.subscribe(newToken, context)
                }
            })
    }

    private fun setHuaweiTokenToEuromessage(context: Context) {
        // getToken is a synchronous call, so it runs on a new thread rather than the caller's.
        object : Thread() {
            override fun run() {
                // On ApiException the catch does nothing, so the manager is not subscribed.
                try {
                    val appId = AGConnectServicesConfig.fromContext(context)
                        .getString("client/app_id")
                    val pushtoken = HmsInstanceId.getInstance(context)
                        .getToken(appId, "HCM")
                    euroMobileManager!!.subscribe(pushtoken, context)
                    Log.i("Huawei Token", "" + pushtoken)
                } catch (e: ApiException) {
                }
            }
        }.start()
    }
}
