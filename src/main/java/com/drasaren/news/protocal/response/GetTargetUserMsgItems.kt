/*
 * One target-user message item: Int counters plus appearance, extra and trace kept as raw
 * JSONObjects.
 */
package com.drasaren.news.protocal.response

import org.json.JSONObject

data class GetTargetUserMsgItems(
    val type: String,
    val appearance: JSONObject,
    val extra: JSONObject,
    val like: Int,
    val likeCount: Int,
    val dislikeCount: Int,
    val replyCount: Int,
    val trace: JSONObject,
)
