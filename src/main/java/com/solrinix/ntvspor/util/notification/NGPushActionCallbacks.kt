/*
 * Handles callbacks from the Obsalio push SDK for this app. When a push is opened, onPushOpen
 * starts SplashActivity as the root of a new task. It copies the push's action, param and
 * video_content_id values from customJson as string extras, which the splash screen reads to
 * decide where to route. The remaining callbacks have no effect on the app.
 */
package com.solrinix.ntvspor.util.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrinix.ntvspor.ui.splash.SplashActivity
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioPushObject
import com.obsalio.callbacks.NMPushActionCallbacks

/**
 * Sends taps on Obsalio pushes into the app. Every other callback here does nothing.
 */
class NGPushActionCallbacks: NMPushActionCallbacks {
    override fun onPushOpen(context: Context, bundle: Bundle, obsalioPushObject: ObsalioPushObject) {
        val intent = Intent(context, SplashActivity::class.java).apply {
            // NEW_TASK is needed because the context may not be an Activity, and CLEAR_TASK
            // removes any existing task so the splash screen starts fresh.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Any key that is missing is simply not added as an extra. For example, a customJson
            // of {"action":"news","param":42} produces the extras action="news" and param="42",
            // because Gson's asString converts the number, and no video_content_id extra is added.
            if (!obsalioPushObject.customJson.isJsonNull) {
                if (obsalioPushObject.customJson.has("action")) {
                    putExtra("action", obsalioPushObject.customJson.get("action").asString)
                }
                if (obsalioPushObject.customJson.has("param")) {
                    putExtra("param", obsalioPushObject.customJson.get("param").asString)
                }
                if (obsalioPushObject.customJson.has("video_content_id")) {
                    putExtra(
                        "video_content_id",
                        obsalioPushObject.customJson.get("video_content_id").asString
                    )
                }

            }
        }
        // The activity is launched even when customJson is JSON null, in which case it carries no
        // extras and just opens the splash screen.
        context.startActivity(intent)
    }

    override fun onPushRegister(context: Context, gcmSenderId: String, pushToken: String) {

    }

    override fun onPushReceive(context: Context, bundle: Bundle, obsalioPushObject: ObsalioPushObject) {

    }

    override fun onCarouselObjectSelected(
        context: Context,
        bundle: Bundle,
        obsalioPushObject: ObsalioPushObject,
        selectedIndex: Int,
        obsalioCarouselObject: ObsalioCarouselObject
    ) {

    }

    override fun onPushButtonClicked(context: Context, bundle: Bundle, obsalioPushObject: ObsalioPushObject) {

    }

    override fun onPushDismiss(context: Context, bundle: Bundle, obsalioPushObject: ObsalioPushObject) {

    }
}
