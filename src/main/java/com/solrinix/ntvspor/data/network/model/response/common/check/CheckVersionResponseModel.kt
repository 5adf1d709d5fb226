/*
 * Gson model for the update-check reply. It carries the allowed Android version numbers, popup
 * texts and button labels, a store link, a force level and optional scripts.
 */
package com.solrinix.ntvspor.data.network.model.response.common.check

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckVersionResponseModel : Serializable {

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("and_allowed_versions")
    var allowedVersions: List<Int> = emptyList()

    @SerializedName("title")
    var title: String = ""//For Force or Optional Message Popup

    @SerializedName("forceMessage")
    var forceMessage: String = ""//For Force Update Popup

    @SerializedName("optionalMessage")
    var optionalMessage: String = ""//For Optional Update Popup

    @SerializedName("andURL")
    var link: String = ""

    @SerializedName("action_button_title")
    var actionButtonTitle: String = ""

    @SerializedName("cancel_button_title")
    var cancelButtonTitle: String = ""

    @SerializedName("force_level")
    var forceLevel: Int = 0

    /**
     * Has no SerializedName, so Gson maps it by the field name itself; it stays 10 when the key is
     * absent.
     */
    var interstitialAdInterval: Int = 10

    //Script data
    var scripts: ForceUpdateScripts? = null
        /**
         * The private setter means Kotlin callers can only read scripts, while Gson fills it
         * reflectively from the "scripts" key.
         */
        private set

    /**
     * Nullable, so an explicit JSON null yields null and callers face three states, not two.
     */
    @SerializedName("optional_home_ad")
    var optionalHomeAd: Boolean? = false

}
