/*
 * A Gson-mapped toggle. Every parameter has a default, so an absent "enable" key stays false.
 */
package com.drasaren.news.protocal.model

import com.google.gson.annotations.SerializedName

data class MbIdLoginSettings(
    @SerializedName("enable")
    val enable: Boolean = false
)
