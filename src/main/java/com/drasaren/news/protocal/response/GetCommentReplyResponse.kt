/*
 * Carries a comment's replies, like and dislike lists, next cursor and an Error; only messages can
 * be reassigned.
 */
package com.drasaren.news.protocal.response

data class GetCommentReplyResponse(
    val _id: String,
    var messages: List<ResponseMsg>,
    val users: Any,
    val likes: List<String>,
    val dislikes: List<String>,
    val nextCursor: String,
    val replyTo: String,
    val error: Error,
    val newMessage: ResponseMsg,
)
