/*
 * Lists category menu entries, each pairing an uppercase display label, a numeric menu ID and an
 * icon name held as a string.
 */
package com.solrinix.ntvspor.data.model

enum class CategoryIDs(val menuName: String, val menuID: Int, val menuIcon: String) {

    TRANSFER("TRANSFER", 1367, "icon_category_transfer"),
    FOOTBALL("FUTBOL", 1, "icon_category_football"),
    BASKETBALL("BASKETBALL", 5, "icon_category_basketball"),
    VOLLEYBALL("VOLEYBOL", 53, "icon_category_volleyball"),
    TENNIS("TENİS", 127, "icon_category_tennis"),
    /**
     * LIVESCORE is the only entry whose menuID is 0.
     */
    LIVESCORE("CANLI SKOR", 0, "icon_live_skor"),
    OTHERSPORTS("TÜM SPORLAR", 97, "icon_category_handball")

}
