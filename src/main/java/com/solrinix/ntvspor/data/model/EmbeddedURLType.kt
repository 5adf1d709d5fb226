/*
 * Collects embedded URL type strings as companion constants; the value of VIDEO equals
 * ContentTypes.VIDEO, so the two compare equal.
 */
package com.solrinix.ntvspor.data.model

class EmbeddedURLType {
    companion object {
        const val NEWS = "news"
        const val MATCH = "matchdetail"
        const val VIDEO = "video"
        const val LEAGUE = "league"
        const val LIVE = "live"
        const val TEAM = "team"
        const val SCOREBOARD = "scoreboard"
    }
}
