/*
 * Twitter and Instagram script strings held in CheckVersionResponseModel.scripts, read-only.
 */
package com.solrinix.ntvspor.data.network.model.response.common.check

import java.io.Serializable

class ForceUpdateScripts : Serializable {

    val twitterScript: String = ""
    val instagramScript: String = ""

}
