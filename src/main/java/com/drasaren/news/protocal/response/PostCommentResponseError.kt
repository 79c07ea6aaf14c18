/*
 * Holds a failed comment post, nesting the thread-level error under its postComment property.
 */
package com.drasaren.news.protocal.response

data class PostCommentResponseError(
    var postComment: PostCommentThreadResponseError
)
