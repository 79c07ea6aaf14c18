/*
 * Bundles up to four nullable comment, reply, like and target-user message results into one
 * response extending MbNewsResponse.
 */
package com.drasaren.news.protocal.response

data class GetCommentResponse(
    var getCommentThread: GetCommentThreadResponse?,
    var getCommentReplies: GetCommentReplyResponse?,
    var getCommentLikes: GetCommentLikeResponse?,
    var getTargetUserMessages: GetTargetUserMsgResponse?
) : MbNewsResponse()
