/*
 * Gson model reading only a numeric status field, left at 0 when absent.
 */
package com.solrinix.ntvspor.data.network.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StatusModel : Serializable {
    @SerializedName("status")
    var status: Int = 0
}
