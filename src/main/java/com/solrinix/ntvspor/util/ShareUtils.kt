package com.solrinix.ntvspor.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.solrinix.ntvspor.R

/**
 * text is "title\nurl". The app targets fall back to their web share page when the app is not
 * installed.
 */
class ShareUtils {

    fun shareWhatsapp(activity: Activity, text: String) {
        shareToApp(activity, text, "com.whatsapp", "https://wa.me/?text=" + Uri.encode(text))
    }

    fun shareIntent(activity: Activity, text: String) {
        activity.startActivity(Intent.createChooser(textIntent(text), activity.getString(R.string.share)))
    }

    fun shareFacebook(activity: Activity, text: String) {
        // Facebook takes only a link, which is the last line of the text.
        val url = text.substringAfterLast("\n")
        shareToApp(activity, url, "com.facebook.katana", "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url))
    }

    fun shareTwitter(activity: Activity, text: String) {
        shareToApp(activity, text, "com.twitter.android", "https://twitter.com/intent/tweet?text=" + Uri.encode(text))
    }

    private fun textIntent(text: String): Intent {
        return Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    }

    private fun shareToApp(activity: Activity, text: String, packageName: String, webUrl: String) {
        try {
            activity.startActivity(textIntent(text).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        }
    }
}
