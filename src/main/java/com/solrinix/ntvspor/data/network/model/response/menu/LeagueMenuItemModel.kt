/*
 * Maps a league menu entry from JSON, where Items recursively holds child entries of the same
 * type, forming a menu tree.
 */
package com.solrinix.ntvspor.data.network.model.response.menu

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LeagueMenuItemModel : Serializable {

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

    /**
     * An absent Items key leaves an empty list for leaf entries.
     */
    @SerializedName("Items")
    var items: List<LeagueMenuItemModel> = listOf()
}
