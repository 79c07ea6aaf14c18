/*
 * Describes a top-level comment together with its reply count and the replies list it holds; it is
 * open for subclassing.
 */
package com.drasaren.news.protocal.model

open class CommentVectorItem : CommentMessageItem() {
  var commentID: String = "" //第一個留言會是thread
  var replyCount = 0
  /**
   * Kept apart from replyCount; toString prints both the count and replies.size.
   */
  var replies: ArrayList<CommentReplyVectorItem> = arrayListOf()
  var replyVisibleState = 0
  var type = 0 //0is Load, 1is Loading ..., 2is error
  override fun toString(): String {
    return super.toString() + "-->commentID:" + commentID + ",likeStatus:" +
      likeStatus + ",content:" + content + ",replyCount:" + replyCount + "," +
      replies.size + ",replyVisibleState:" + replyVisibleState
  }

  /**
   * Shorter log form that omits the superclass string, likes and replies.
   */
  fun toString1(): String {
    return "-->commentID:" + commentID + ",uuid:" +
      uuid + ",content:" + content + ",replyCount:" + replyCount
  }
}
