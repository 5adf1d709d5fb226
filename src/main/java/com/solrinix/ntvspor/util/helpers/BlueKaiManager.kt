/*
 * Holds one BlueKai SDK handle behind a shared instance and forwards key-value maps to it. update
 * must run with an Activity before sendData or resume do anything. stop drops the handle, so both
 * become no-ops until update is called again.
 */
package com.solrinix.ntvspor.util.helpers

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import com.bluekai.sdk.BlueKai
import com.solrinix.ntvspor.NApplication

class BlueKaiManager {
    private var blueKai: BlueKai? = null
    fun update(currentActivity: Activity) {

        // If the package lookup fails, a fixed version string is used so the name passed to
        // BlueKai still carries a version.
        var versionName: String? = null
        try {
            versionName = currentActivity.getPackageManager()
                .getPackageInfo(currentActivity.getPackageName(), 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = "1.8.8"
        }
        val handler: Handler = Handler(currentActivity.getMainLooper())
        blueKai = BlueKai.getInstance(
            currentActivity,
            currentActivity.applicationContext,
            false,
            true,
            "YOUR_BLUEKAI_SITE_ID",
            "ntvspor-$versionName",
            null,
            handler,
            false
        )

        blueKai?.setOptInPreference(true)
    }

    fun sendData(map: HashMap<String, String>) {
        if (blueKai != null) {
            // the advertisement id must be available before sending
            val advertisementId: String = NApplication.getApplication().AdvertisementId

            // Opt-in is set again before every putAll, not only in update.
            blueKai?.setOptInPreference(true)

            blueKai?.putAll(map)
        }
    }

    fun resume() {
        if (blueKai != null) {
            blueKai?.resume()
        }
    }

    fun stop() {
        blueKai = null
    }

    companion object {
        val instance: BlueKaiManager = BlueKaiManager()
    }
}
