/*
 * Holds notification key strings as companion constants, one per target such as web URL, news,
 * match or live stream.
 */
package com.solrinix.ntvspor.data.model

class NotificationKeys {
    companion object {
        const val WEB = "webURL"
        const val NEWS = "news_detail"
        const val MATCH = "match_detail"
        const val PHOTO = "photo_gallery"
        const val VIDEO = "video_gallery"
        const val LIVE = "live_stream"
    }
}
