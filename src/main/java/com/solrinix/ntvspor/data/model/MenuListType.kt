/*
 * Holds menu list type codes as numeric strings, not Ints, so they compare equal only to strings.
 */
package com.solrinix.ntvspor.data.model

class MenuListType {
    companion object {
        const val MAIN = "1"
        const val VIDEO = "4"
        const val PHOTO = "2"
    }
}
