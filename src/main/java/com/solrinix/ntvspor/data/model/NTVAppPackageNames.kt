/*
 * Holds Android application package names as string constants; NTV_SPOR is the root of the package
 * declared in this file.
 */
package com.solrinix.ntvspor.data.model

class NTVAppPackageNames {
    companion object {
        const val NTV_SPOR = "com.solrinix.ntvspor"
        const val NTV = "com.solrinix.ntv"
        const val NTV_HAVA = "com.basarimobile.android.ntvhava"
        const val NTV_HAVA_TABLET = "com.basarimobile.android.ntvhava.tablet"
        const val NTV_RADYO = "com.motiwe.ntv"
    }
}
