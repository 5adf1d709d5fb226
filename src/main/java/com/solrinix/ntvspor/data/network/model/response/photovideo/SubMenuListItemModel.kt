/*
 * Models a menu entry whose Items hold entries of the same type, so one parse yields a whole menu
 * tree; an absent Items key leaves an empty list, making that entry a leaf.
 */
package com.solrinix.ntvspor.data.network.model.response.photovideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SubMenuListItemModel : Serializable {

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("ImageUrl")
    var imageURL: String = ""

    @SerializedName("MenuType")
    var menuType: String = ""

    @SerializedName("Items")
    var items: List<SubMenuListItemModel> = listOf()
}
