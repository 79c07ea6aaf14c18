/*
 * Mutable holder for a discussion thread's id, users, paging cursor, counts, like and dislike
 * lists and error; every field has a default, so it can start empty and be filled later.
 */
package com.drasaren.news.protocal.model

import com.drasaren.news.protocal.response.Error

open class ThreadVector() {
    var threadId: String = ""
    var users: Map<String, Map<String, String>>? = null
    var nextCursor: String? = null
    var commentCount: Double = 0.0
    var threadLikeCount: Double = 0.0
    var userLikeThread: Boolean = false
    var messageCount: Double = 0.0
    var likes: MutableList<String> = mutableListOf()
    var dislikes: MutableList<String> = mutableListOf()
    var error: Error? = null

    override fun toString(): String {
        try {
            // Only the id, comment count and like flag appear in the text.
            return "threadId:" + threadId + ",commentCount:" + commentCount + ",userLikeThread:" + userLikeThread
        } catch (exception: Exception) {
            return "Thread Exception:" + exception

        }
    }
}
