/*
 * Pairs a page of items with a user JSON object and a next-page cursor.
 */
package com.drasaren.news.protocal.response

import org.json.JSONObject

data class GetTargetUserMsgResponse(
    val nextCursor: String,
    val user: JSONObject,
    val items: List<GetTargetUserMsgItems>,
)
