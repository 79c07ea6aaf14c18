/*
 * A Gson-mapped Long threshold that stays zero when its key is absent.
 */
package com.drasaren.news.protocal.model

import com.google.gson.annotations.SerializedName

data class RefreshAccessTokenSettings(
    @SerializedName("threshold")
    val threshold: Long = 0
)
