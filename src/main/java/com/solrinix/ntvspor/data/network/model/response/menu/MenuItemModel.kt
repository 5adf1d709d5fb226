/*
 * Maps a general menu entry with provider and sport ids; Items nests child entries of the same
 * type, so one response decodes into a tree.
 */
package com.solrinix.ntvspor.data.network.model.response.menu

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MenuItemModel : Serializable {

    @SerializedName("ID")
    var id: Int = 0

    /**
     * Ids default to 0 when their keys are absent.
     */
    @SerializedName("ProviderID")
    var providerID: Int = 0

    @SerializedName("SportID")
    var sportID: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("ImageUrl")
    var imageURL: String = ""

    @SerializedName("MenuType")
    var menuType: String = ""

    @SerializedName("Items")
    var items: List<MenuItemModel> = listOf()
}
