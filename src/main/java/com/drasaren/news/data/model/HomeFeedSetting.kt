/*
 * Holds a single flag, read by Gson from the "enable" JSON key.
 */
package com.drasaren.news.data.model

import com.google.gson.annotations.SerializedName

data class HomeFeedSetting(
    @SerializedName("enable")
    val enable: Boolean
)
