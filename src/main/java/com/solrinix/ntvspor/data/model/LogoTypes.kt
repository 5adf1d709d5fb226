/*
 * Names three logo kinds as string constants, logo1 through logo3.
 */
package com.solrinix.ntvspor.data.model

class LogoTypes {
    companion object {
        const val MAIN = "logo1"
        const val SECONDARY = "logo2"
        const val EXTERNAL = "logo3"
    }
}
