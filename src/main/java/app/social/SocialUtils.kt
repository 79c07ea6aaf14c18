/*
 * Keeps shared logic for the social features. It works out the login state from stored preference
 * strings and checks a response message against a block list. It gates an action behind a one-time
 * user-generated-content agreement dialog whose acceptance is saved in preferences. It refreshes a
 * CommentCounter from two application-wide caches keyed by comment thread id, with one method for
 * magazine items and one for media items.
 */
package app.social

import android.content.Context
import android.util.Log
import android.view.Gravity
import news.ui.AppContextHolder
import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.model.MagazineVectorItem
import com.drasaren.news.protocal.model.MediaVectorItem
import com.drasaren.news.protocal.model.SocialBlockList
import com.drasaren.news.protocal.response.ResponseMsg
import com.drasaren.news.ui.dialogs.MessageDialog
import com.drasaren.news.ui.social.CommentCounter

object SocialUtils {
    /**
     * A missing key reads as "", so an absent mb id means not logged in whatever the handle and
     * name hold. For example, mb id "a", handle "h" and name "" gives USER_NOT_REGISTER.
     */
    fun getLoginState(): LoginStatus {
        val preferences = AppContextHolder.prefs.sharedPreferences
        val newsPreferences = NewsPreferences.DEFAULT_NEWS_SOURCES
        val mbId = preferences.getString("sp-key-mb-id", "")
        val userHandle =
            AppContextHolder.prefs.sharedPreferences.getString("sp-key-user-handle", "")
        val userName =
            AppContextHolder.prefs.sharedPreferences.getString("sp-key-user-name", "")

        return when {
            mbId == "" -> LoginStatus.USER_NOT_LOGIN
            userHandle != "" && userName != "" -> LoginStatus.USER_LOGIN
            else -> LoginStatus.USER_NOT_REGISTER
        }
    }

    /**
     * A message is blocked if its author matches any blocked user or its _id is in the blocked
     * comments. For example, the blocked user "mbid:42" matches the uuid "42".
     */
    fun isUserOrCommentBlocked(socialBlockList: SocialBlockList, msg: ResponseMsg): Boolean {
        // User ids are compared without their "mbid:" prefix
        val isUserBlocked =
            socialBlockList.users.any { it.replace("mbid:", "") == msg.uuid.replace("mbid:", "") }
        val isCommentBlocked =
            socialBlockList.comments.any { it == msg._id }
        return isUserBlocked or isCommentBlocked
    }

    /**
     * Returns true when the dialog was shown, and then accept runs only after the accept button is
     * tapped. Returns false when the contract was already accepted, and then accept runs at once.
     */
    fun showUgcContractIfNeeded(context: Context, accept: Runnable?): Boolean {
        val userHasAcceptUgcContract =
            AppContextHolder.prefs.sharedPreferences.getBoolean(
                NewsPreferences.UGC_ACCEPT_KEY,
                false
            )
        if (!userHasAcceptUgcContract) {
            Log.v("dev_debug", "SocialUtils isUserUgcAccept create dialog")
            val messageDialog = MessageDialog(
                context,
                context.getString(R.string.social_ugc_contract_title),
                context.getString(R.string.social_ugc_contract_content)
            )
            messageDialog.binding.dialogContentTv.gravity = Gravity.START
            messageDialog.setActionButton(context.getString(R.string.social_ugc_contract_accpet)) {
                // The flag is saved before the callback runs, so every later call skips the
                // dialog.
                AppContextHolder.prefs.sharedPreferences.edit().putBoolean(NewsPreferences.UGC_ACCEPT_KEY, true).apply()
                accept?.run()
            }
            // The dialog can't be closed by cancelling, so the accept button is the way to run the
            // callback.
            messageDialog.setCancelable(false)
            messageDialog.show()
        } else {
            accept?.run()
            return false
        }
        return true
    }

    @JvmStatic
    fun updateMagazineCommentCounter(
        commentCounter: CommentCounter,
        magazineVectorItem: MagazineVectorItem
    ): Boolean {
        var needSaveCache = false
        // The like-action cache is applied first. A matching entry in the response cache below can
        // then overwrite the like state.
        if (MbNewsApplication.userLikeActionCache.containsKey(magazineVectorItem.comment.threadId)) {
            val userLikeActionCache =
                MbNewsApplication.userLikeActionCache[magazineVectorItem.comment.threadId]
            commentCounter.setLikeState(
                userLikeActionCache!!.likeCount,
                userLikeActionCache!!.userLike
            )
            needSaveCache = true
        }
        // The counter is updated only if the cached thread's _id equals this item's thread id. The
        // method still reports that the cache must be saved whenever this key is present.
        if (MbNewsApplication.updateCommentResponseCache.containsKey(magazineVectorItem.comment.threadId)) {
            val updateCommentResponseCache =
                MbNewsApplication.updateCommentResponseCache[magazineVectorItem.comment.threadId]
            val meta = updateCommentResponseCache!!.getCommentThread!!.meta
            val threadId = updateCommentResponseCache!!.getCommentThread!!._id

            // The item's own counts are the defaults, used when meta has no such key.
            var likeCount = magazineVectorItem.comment.likeCount
            var commentCount = magazineVectorItem.comment.messageCount
            var userLikeThread = meta?.get("userLikeThread") as Boolean?

            if (threadId == magazineVectorItem.comment.threadId) {
                if (meta != null && meta!!.containsKey("likeCount")) {
                    // Going through toString lets any numeric type in meta become a Double. For
                    // example, 3 becomes "3" and then 3.0.
                    likeCount = meta.get("likeCount").toString().toDouble()
                }
                if (meta != null && meta!!.containsKey("messageCount")) {
                    commentCount = meta.get("messageCount").toString().toDouble()
                }
                commentCounter.updateLikeCommentCount(commentCount!!)
                commentCounter.setLikeState(likeCount!!, userLikeThread!!)
            }
            needSaveCache = true
        }
        // True if either cache held an entry for this thread.
        return needSaveCache
    }

    /**
     * Follows the same steps as updateMagazineCommentCounter but reads a MediaVectorItem's
     * comment.
     */
    @JvmStatic
    fun updateMediaCommentCounter(
        commentCounter: CommentCounter,
        mediaVectorItem: MediaVectorItem
    ): Boolean {
        var needSaveCache = false
        if (MbNewsApplication.userLikeActionCache.containsKey(mediaVectorItem.comment.threadId)) {
            val userLikeActionCache =
                MbNewsApplication.userLikeActionCache[mediaVectorItem.comment.threadId]
            commentCounter.setLikeState(
                userLikeActionCache!!.likeCount,
                userLikeActionCache!!.userLike
            )
            needSaveCache = true
        }
        // The response cache entry overrides the like-action cache only when its thread _id
        // matches the item's.
        if (MbNewsApplication.updateCommentResponseCache.containsKey(mediaVectorItem.comment.threadId)) {
            val updateCommentResponseCache =
                MbNewsApplication.updateCommentResponseCache[mediaVectorItem.comment.threadId]
            val meta = updateCommentResponseCache!!.getCommentThread!!.meta
            val threadId = updateCommentResponseCache!!.getCommentThread!!._id

            var likeCount = mediaVectorItem.comment.likeCount
            var commentCount = mediaVectorItem.comment.messageCount
            var userLikeThread = meta?.get("userLikeThread") as Boolean?

            if (threadId == mediaVectorItem.comment.threadId) {
                if (meta != null && meta!!.containsKey("likeCount")) {
                    // Converts the value through toString, so Int, Long or Double all become a
                    // Double here.
                    likeCount = meta.get("likeCount").toString().toDouble()
                }
                if (meta != null && meta!!.containsKey("messageCount")) {
                    commentCount = meta.get("messageCount").toString().toDouble()
                }
                commentCounter.updateLikeCommentCount(commentCount!!)
                commentCounter.setLikeState(likeCount!!, userLikeThread!!)
            }
            // This is set even when the thread ids differ, as long as the key was present.
            needSaveCache = true
        }
        return needSaveCache
    }
}
