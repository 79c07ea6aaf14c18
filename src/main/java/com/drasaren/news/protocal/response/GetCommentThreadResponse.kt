/*
 * Holds a comment thread's messages, likes, dislikes and paging cursor; header is an org.json
 * JSONObject, while meta is a Gson LinkedTreeMap.
 */
package com.drasaren.news.protocal.response

import com.google.gson.internal.LinkedTreeMap
import org.json.JSONObject

data class GetCommentThreadResponse(
    var _id: String,
    var messages: List<ResponseMsg>,
    val users: Any,
    val likes: List<String>,
    val dislikes: List<String>,
    val nextCursor: String?,
    val header: JSONObject,
    val meta: LinkedTreeMap<String, Any>?,
    val error: Error,
    var likeStatus: Boolean = false,
)
