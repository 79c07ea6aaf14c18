/*
 * Maps the snake_case JSON keys to a gem total and remaining chances, each defaulting to -1.
 */
package com.drasaren.news.protocal.response

import com.google.gson.annotations.SerializedName

data class PlayerStatus(
    @SerializedName("total_gems") val totalGems: Int = -1,
    @SerializedName("remain_chances") val remainChances: Int = -1
)
