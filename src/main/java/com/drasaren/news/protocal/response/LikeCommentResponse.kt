/*
 * Carries one comment's content, like and dislike counts and reply target, plus a success flag and
 * an Error.
 */
package com.drasaren.news.protocal.response

data class LikeCommentResponse(
    val _id: String,
    val threadId: String,
    val uuid: String,
    val deviceId: String,
    val content: String,
    val created: Long,
    val likeCount: Int,
    val dislikeCount: Int,
    val replyTo: String,
    val success: Boolean,
    val error: Error
)
