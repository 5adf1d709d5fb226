/*
 * Holds two home item type strings; NEWS is haber, the same value as ContentTypes.STORY.
 */
package com.solrinix.ntvspor.data.model

class HomeItemTypes {
    companion object {
        const val NEWS = "haber"
        const val TAG = "tag"
    }
}
