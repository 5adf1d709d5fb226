package com.solrinix.ntvspor.util

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

object ScreenUtils {

    /**
     * Sizes are in pixels; a null context gives 0.
     */
    fun getScreenWidth(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    fun getScreenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /**
     * Large and extra large screens count as tablets.
     */
    fun isTablet(context: Context?): Boolean {
        val screenLayout = context?.resources?.configuration?.screenLayout ?: return false
        return (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * 20 dp at density 3 (480 dpi) gives 60 px.
     */
    fun convertDpToPixel(dp: Float, context: Context?): Float {
        val densityDpi = context?.resources?.displayMetrics?.densityDpi ?: DisplayMetrics.DENSITY_DEFAULT
        return dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }
}
