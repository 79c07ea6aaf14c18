/*
 * Game center record result; every parameter has a default, so it can be built with no arguments,
 * with start and end falling back to -1.
 */
package com.drasaren.news.protocal.response

import com.google.gson.annotations.SerializedName

data class GameCenterRecordResponse(
    val status: String? = null,
    val result: Reward? = null,
    @SerializedName("player_status")
    val playerStatus: PlayerStatus? = null,
    @SerializedName("serial_code")
    val serialCode: String? = null,
    val start: Int = -1,
    val end: Int = -1,
)
