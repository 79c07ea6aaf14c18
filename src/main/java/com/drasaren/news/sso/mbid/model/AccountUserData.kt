/*
 * Account user fields whose JSON keys Gson maps through SerializedName, so the "mbid" key fills
 * mbId.
 */
package com.drasaren.news.sso.mbid.model

import com.google.gson.annotations.SerializedName

data class AccountUserData(
    @SerializedName("createBy")
    var createBy: String = "",
    @SerializedName("username")
    var userName: String = "",
    @SerializedName("mbid")
    var mbId: String = ""
)
