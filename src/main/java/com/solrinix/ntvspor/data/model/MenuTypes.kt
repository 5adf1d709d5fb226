/*
 * Lists main menu entries, each with an uppercase label, a numeric menu ID and an icon name
 * string; every entry's values equal those of the same-named CategoryIDs entry, so an edit to one
 * enum leaves the other unchanged.
 */
package com.solrinix.ntvspor.data.model

enum class MenuTypes(val menuName: String, val menuID: Int, val menuIcon: String) {

    TRANSFER("TRANSFER", 1367, "icon_category_transfer"),
    FOOTBALL("FUTBOL", 1, "icon_category_football"),
    BASKETBALL("BASKETBALL", 5, "icon_category_basketball"),
    VOLLEYBALL("VOLEYBOL", 53, "icon_category_volleyball"),
    TENNIS("TENİS", 127, "icon_category_tennis"),
    LIVESCORE("CANLI SKOR", 0, "icon_live_skor"),
    OTHERSPORTS("TÜM SPORLAR", 97, "icon_category_handball")

}
