/*
 * Numbers the news kinds as Int constants: story 0, video 1, photo 2.
 */
package com.solrinix.ntvspor.data.model

class NewsType {
    companion object {
        const val STORY = 0
        const val VIDEO = 1
        const val PHOTO = 2
    }
}
