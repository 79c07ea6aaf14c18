/*
 * Holds the fields that comments and replies share, each starting empty, zero or false until
 * filled.
 */
package com.drasaren.news.protocal.model

/**
 * for comment.
 */
open class CommentMessageItem : ThreadVector() {
  var isBlock = false //Receiver Block Sender
  var created: Long = 0
  var uuid: String = ""
  var displayName: String = ""
  var handleName: String = ""
  var likeStatus = false
  var commentLikeCount = 0
  var content: String = ""
  var showCreateTime: String = ""
}
