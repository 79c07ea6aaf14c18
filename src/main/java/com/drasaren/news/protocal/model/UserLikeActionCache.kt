/*
 * Cached like state for one item, keeping its like count in step with the user's like flag.
 */
package com.drasaren.news.protocal.model

data class UserLikeActionCache(
    var ref: String,
    var likeCount: Double = 0.0,
    var commentCount: Double = 0.0,
    var userLike: Boolean = false
) {
    fun update(shouldLike: Boolean) {
        if (userLike == shouldLike) return

        if (shouldLike) {
            likeCount++
        } else if (likeCount > 0) {
            likeCount--
        }
        userLike = shouldLike
    }
}
