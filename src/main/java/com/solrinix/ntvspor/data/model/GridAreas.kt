/*
 * Names the two grid areas, home page and category, as string constants.
 */
package com.solrinix.ntvspor.data.model

class GridAreas {
    companion object {
        const val HOME_PAGE = "homepage"
        const val CATEGORY = "category"
    }
}
