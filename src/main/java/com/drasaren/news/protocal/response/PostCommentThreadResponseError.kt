/*
 * Carries the single Error value reported for a failed comment-thread response.
 */
package com.drasaren.news.protocal.response

data class PostCommentThreadResponseError(
    val error: Error
)
