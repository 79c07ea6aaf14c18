/*
 * Holds one mutable result per comment action: post, reply, like, dislike and report, with like
 * and dislike sharing LikeCommentResponse.
 */
package com.drasaren.news.protocal.response

data class PostCommentResponse(
    var postComment: GetCommentThreadResponse,
    var postCommentReply: GetCommentReplyResponse,
    var likeComment: LikeCommentResponse,
    var dislikeComment: LikeCommentResponse,
    var reportComment: ReportCommentResponse
)
