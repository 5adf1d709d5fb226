/*
 * Maps JSON keys logo1 through logo3 onto main, secondary and external logo strings, each empty
 * when absent.
 */
package com.solrinix.ntvspor.data.network.model.response.common.check

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LogoRulesModel : Serializable {

    @SerializedName("logo1")
    var logoMain: String = ""

    @SerializedName("logo2")
    var logoSecondary: String = ""

    @SerializedName("logo3")
    var logoExternal: String = ""
}
