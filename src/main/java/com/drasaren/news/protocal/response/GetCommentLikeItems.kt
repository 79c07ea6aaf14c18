/*
 * One comment-like entry: a user's uuid, nickname and gender.
 */
package com.drasaren.news.protocal.response

data class GetCommentLikeItems(
    val uuid: String,
    val nickname: String,
    val gender: String,
)
