/*
 * Gson model for the logo-check reply: status, current Android logo name and optional rules.
 */
package com.solrinix.ntvspor.data.network.model.response.common.check

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LogoCheckResponseModel : Serializable {

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("current_android_logo")
    var currentLogo: String = ""

    /**
     * Stays null when the key is missing, so callers must null-check it.
     */
    @SerializedName("logo_rules")
    var logoRules: LogoRulesModel? = null
}
