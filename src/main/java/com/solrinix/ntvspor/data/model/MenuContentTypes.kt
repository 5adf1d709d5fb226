/*
 * Lists menu content kinds, each with a lowercase name, a menu ID and an icon name string, in the
 * same shape as MenuTypes.
 */
package com.solrinix.ntvspor.data.model

enum class MenuContentTypes(val menuName: String, val menuID: Int, val menuIcon: String) {

    CATEGORY("category", 1367, "icon_category_transfer"),
    VIDEO_CATEGORY("video_category", 1, "icon_category_football"),
    LEAGUE("league", 5, "icon_category_basketball"),
    TEAM("team", 5, "icon_category_basketball"),
}
