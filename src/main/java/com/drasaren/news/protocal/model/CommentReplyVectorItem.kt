/*
 * Describes a reply to a comment, adding its parent, mentioned user and own id to the shared
 * comment fields.
 */
package com.drasaren.news.protocal.model

class CommentReplyVectorItem : CommentMessageItem() {
  /**
   * toString reads this, so calling it before replyTo is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var replyTo: String //留言
  var atUuid: String = ""
  var atUuidDisplayName: String = ""
  var replyCommentID: String = ""
  var type = 1 //1是client自行組合addReply的Data

  override fun toString(): String {
    return super.toString() + "-->replyCommentID:" + replyCommentID + ",likeStatus:" +
      likeStatus + ",replyTo:" + replyTo + "," + atUuid + ":atUuid,content:" + content
  }
}
