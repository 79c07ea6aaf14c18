/*
 * Models one comment with its author names, like and reply counts, block flag and display state;
 * replies reuse this type, so a thread forms a tree.
 */
package com.drasaren.news.protocal.response

data class ResponseMsg(
    val _id: String,
    val uuid: String,
    val content: String,
    val created: Long,
    var atUuid: String?,
    var likeCount: Int,
    var showCreatedTime: String,
    var likeStatus: Boolean = false,
    var replyCount: Int,
    var replies: List<ResponseMsg>,
    var state: Int = 0,
    var displayName: String,
    var handleName: String,
    var isBlock: Boolean
)
