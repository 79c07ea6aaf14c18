/*
 * Observes data for the web dialog, with kind picking which payload the observer handles. Kind 0
 * receives the thread's comment list and fills the comment toolbar's counts and preview. Kind 1
 * receives a user profile and, given a token, stores it and shows the summarize popup. Other kinds
 * save the profile's handle, name and token. The preferences holder is read once per change and
 * shared by all branches, and each stored value is written by its own edit and apply.
 */
package app.webui

import account.AccountInfo
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.core2.AppComponents
import news.ui.AppContextHolder
import com.google.android.gms.internal.ads.hm
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasaren.news.protocal.model.CommentMessageItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.model.ThreadVector
import com.drasaren.news.protocal.response.MbIdUserProfile
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.CommentToolbar

class WebDialogObserver(
    private val fragment: WebDialogFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val appContext: AppComponents = AppContextHolder.prefs
        when (kind) {
            0 -> {
                // A null list, an empty list or an error on the first item leaves the dialog
                // unchanged.
                val list = value as MutableList<CommentVectorItem?>?
                if (list != null) {
                    // The first item carries the thread's totals, like state and latest message,
                    // and is also used as the thread vector below.
                    if (!list.isEmpty() && list.get(0)!!.error == null) {
                        var isLike = false
                        // The scan stops at the first item whose uuid is the current user's id
                        // with an mbid: prefix; the result goes to updateCounts as isLike.
                        for (i in 0..<list.size) {
                            if ((list.get(i)!!.uuid
                                        == "mbid:" + (((appContext.store as hm).f as AccountInfo).userId as String?))
                            ) {
                                isLike = true
                                break
                            }
                        }
                        Log.d(
                            "sam_debug",
                            "[WebDialogFragment]getThreadCommentList list-1-content:" + list.get(
                                0
                            )
                        )
                        fragment.userLikesThread = list.get(0)!!.userLikeThread
                        fragment.commentToolbar!!.updateHint()
                        val commentToolbar: CommentToolbar? = fragment.commentToolbar
                        commentToolbar!!.updateCounts(
                            list.get(0)!!.messageCount,
                            list.get(0)!!.threadLikeCount,
                            list.get(0)!!.userLikeThread,
                            isLike
                        )
                        val commentToolbar2: CommentToolbar? = fragment.commentToolbar
                        val messageCount: Double = list.get(0)!!.messageCount
                        val messageItem: CommentMessageItem = list.get(0)!!
                        // The sheet is shown in either case; a messageCount of 0.0, for example,
                        // falls to the else branch, which shows the empty hint and icon and hides
                        // the preview group.
                        commentToolbar2!!.binding.commentSheet.visibility = View.VISIBLE
                        // The latest comment is previewed only when there is one and the preview is not suppressed
                        if (!commentToolbar2.hidePreview && messageCount != 0.0 && messageItem.content.length != 0) {
                            commentToolbar2.binding.userNameText.text = messageItem.displayName
                            commentToolbar2.binding.userHandleText.text = "@" + messageItem.handleName
                            commentToolbar2.binding.commentText.text = messageItem.content
                            commentToolbar2.binding.emptyHint.visibility = View.GONE
                            commentToolbar2.binding.emptyIcon.visibility = View.GONE
                            commentToolbar2.binding.previewGroup.visibility = View.VISIBLE
                        } else {
                            commentToolbar2.binding.emptyHint.visibility = View.VISIBLE
                            commentToolbar2.binding.emptyIcon.visibility = View.VISIBLE
                            commentToolbar2.binding.previewGroup.visibility = View.GONE
                        }
                        val behavior: BottomSheetBehavior<*> =
                            BottomSheetBehavior
                                .from<View>(commentToolbar2.binding.commentSheet)
                        // The sheet is collapsed on every update, whatever state the user left it
                        // in.
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        Log.v(
                            "CommentToolbar",
                            "behaviorHeight " + commentToolbar2.binding.commentSheet.height
                        )
                        fragment.threadVector = (list.get(0) as ThreadVector?)!!
                        // A pending isFinishing flag is cleared before the comment fragment opens,
                        // so a later list update does not open it again; a missing news id becomes
                        // an empty string.
                        if (fragment.isFinishing) {
                            fragment.isFinishing = false
                            val newsId: String? = fragment.newsId
                            fragment.commentToolbar!!.commentCount
                            CommentFragment(newsId ?: "")
                                .show(
                                    (fragment.context as FragmentActivity?)!!.supportFragmentManager,
                                    "CommentFragment"
                                )
                        }
                    }
                }
                return
            }

            1 -> {
                val user = value as MbIdUserProfile?
                Log.d("kim_chat", "getMbIdUserProfile onChanged:" + (user != null))
                // The token is applied only when it is a non-empty string, and the save time is
                // stored next to it in milliseconds.
                if (user!!.accessToken is String && (user.accessToken as String).isNotEmpty()) {
                    fragment.accessToken = user.accessToken.toString()
                    appContext.sharedPreferences.edit()
                        .putString(
                            "sp-key-user-accesstoken",
                            user.accessToken.toString())
                        .apply()
                    appContext.sharedPreferences.edit()
                        .putLong("refresh-accesstoken-time", System.currentTimeMillis())
                        .apply()
                    // The summarize popup is shown only after the fragment holds the token and it
                    // has been stored.
                    fragment.showSummarizePopup()
                }
                return
            }

            else -> {
                val userProfile = value as MbIdUserProfile?
                Log.d("kim_de", "[WebDialogFragment]getGetMbIdUserProfile:" + (userProfile != null))
                // Each field is saved only when it is a non-empty string, so an empty value never
                // overwrites a stored one.
                if (userProfile != null) {
                    if (userProfile.handle is String && userProfile.handle != "") {
                        appContext.sharedPreferences.edit()
                            .putString("sp-key-user-handle", userProfile.handle.toString())
                            .apply()
                    }
                    if (userProfile.displayName is String && userProfile.displayName != "") {
                        appContext.sharedPreferences.edit()
                            .putString(
                                "sp-key-user-name",
                                userProfile.displayName.toString()
                            )
                            .apply()
                    }
                    if (userProfile.accessToken is String && (userProfile.accessToken as String).isNotEmpty()) {
                        appContext.sharedPreferences.edit()
                            .putString(
                                "sp-key-user-accesstoken",
                                userProfile.accessToken.toString()
                            )
                            .apply()
                    }
                    // The comment hint is refreshed after the saves, whether or not any field was
                    // written.
                    fragment.commentToolbar!!.updateHint()
                }
                return
            }
        }
    }
}
