/*
 * Maps the JSON field reward_gems to gems; because every parameter has a default, an absent field
 * leaves gems at -1.
 */
package com.drasaren.news.protocal.response

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("reward_gems")
    val gems: Int = -1
)
