package com.jalvoto.jalvoto_android

import android.app.ActivityManager
import android.content.Context

import com.jalvoto.jalvoto_android.remoteConfig.RemoteConfigHelper

/**
 * Checks remote configs on each run, then reschedules itself. JalvoTo.mHandler must be set
 * before the first run, or the !! throws.
 */
class RemoteConfigRunnable internal constructor(private val context: Context) : Runnable {
    override fun run() {
        RemoteConfigHelper.checkRemoteConfigs(context)
        val myProcess = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(myProcess)
        // Re-check every ten minutes until the process importance reports it as gone
        if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE) {
            JalvoTo.mHandler!!.postDelayed(this, 600000L)
        } else {
            JalvoTo.mHandler!!.removeCallbacks(JalvoTo.mRunnable!!)
        }
    }
}
