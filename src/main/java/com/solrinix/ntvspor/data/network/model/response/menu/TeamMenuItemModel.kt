/*
 * Maps a team menu entry and its nested child entries from JSON into a tree.
 */
package com.solrinix.ntvspor.data.network.model.response.menu

import com.google.gson.annotations.SerializedName

/**
 * Unlike its sibling menu models it is not Serializable.
 */
class TeamMenuItemModel {

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("ImageUrl")
    var imageURL: String = ""

    @SerializedName("MenuType")
    var menuType: String = ""

    @SerializedName("ViewUrl")
    var viewUrl: String = ""

    @SerializedName("Items")
    var items: List<TeamMenuItemModel> = listOf()
}
