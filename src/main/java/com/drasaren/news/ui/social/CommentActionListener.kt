/*
 * Handles the comment toolbar's callbacks for one CommentFragment, reading and writing its shared
 * state (traceParams, pathname, toolbar, progress views) and sending the matching request through
 * ClientProxy. A like toggle picks unlike or like from fragment.ready, updates the shown count at
 * once, and then sends the request. Other callbacks share the news id through a chooser, dispatch
 * numeric action types to dismiss, settings or onboarding sheets, and post comments or replies.
 * Each request path sets fragment.pathname before sending, and fragment.fragmentThis is passed as
 * the last request argument.
 */
package com.drasaren.news.ui.social

import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.classes.ShareCompleteReceiver
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.ArrayMap
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import news.ui.AppContextHolder
import app.userinfo.settings.CommentObserver
import app.social.AppDataUtils
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Holds no state of its own; every handler reads and mutates the wrapped fragment, so its fields
 * must be set up before any callback fires.
 */
class CommentActionListener(private val fragment: CommentFragment) :
    CommentToolbar.IToolbarActionListener {
    /**
     * Toggles the like on the first thread only (comments[0]) and does nothing when the list is
     * empty. When fragment.ready is true it unlikes, otherwise it likes.
     */
    override fun onSendComment() {
        if (fragment.comments.isEmpty()) {
            return
        } else if (fragment.ready) {
            //unlike
            val appComponents = AppContextHolder.prefs
            val newsId = fragment.newsId
            // Replaces traceParams with a fresh map, so entries left by earlier post or reply
            // calls are dropped.
            fragment.traceParams = ArrayMap<String, Any?>().also {
                it["handle"] =
                    appComponents.sharedPreferences.getString("sp-key-user-handle", "").toString()
                it["newsId"] = newsId
                it["mbid"] =
                    appComponents.sharedPreferences.getString("sp-key-mb-id", "").toString()
                it["commentId"] = newsId
                // Any screen name containing "news" counts as the news source; every other screen
                // reports as magazine.
                it["from"] =
                    if (MbNewsApplication.currentScreen.contains("news")) "news_comment" else "magazine_comment"
            }
            fragment.pathname = "cancelLikeNews"
            // Shows the count one lower, but never below zero: 3 becomes 2, while 0 stays 0. The
            // false flag marks the toolbar as not liked.
            if (fragment.comments[0].threadLikeCount >= 1) {
                fragment.toolbar?.updateLikeCount(fragment.comments[0].threadLikeCount - 1, false)
            } else {
                fragment.toolbar?.updateLikeCount(fragment.comments[0].threadLikeCount, false)
            }

            // The target is built from the first thread's id, so threadId 42 becomes "thread:42".
            // The toolbar is already updated before this request is sent.
            ClientProxy.instance(appComponents.context)
                .sendRequest(
                    MbNewsRequest.LIKE_COMMENT_CANCEL,
                    SocialCommentRequest(
                        SocialCommentRequest.LIKE_COMMENT,
                        fragment.newsId,
                        "thread:" + fragment.comments[0].threadId,
                        "",
                        "",
                        fragment.fragmentThis
                    )
                )

        } else {
            //like
            val appComponents = AppContextHolder.prefs
            val newsId = fragment.newsId
            fragment.traceParams = ArrayMap<String, Any?>().also {
                it["handle"] =
                    appComponents.sharedPreferences.getString("sp-key-user-handle", "").toString()
                it["newsId"] = newsId
                it["mbid"] =
                    appComponents.sharedPreferences.getString("sp-key-mb-id", "").toString()
                it["commentId"] = newsId
                it["from"] =
                    if (MbNewsApplication.currentScreen.contains("news")) "news_comment" else "magazine_comment"
            }
            fragment.pathname = "likeNews"
            // Shows the count one higher and marks it liked before the request is sent, so 3 shows
            // as 4.
            fragment.toolbar?.updateLikeCount(fragment.comments[0].threadLikeCount + 1, true)
            ClientProxy.instance(appComponents.context)
                .sendRequest(
                    MbNewsRequest.LIKE_COMMENT,
                    SocialCommentRequest(
                        SocialCommentRequest.LIKE_COMMENT,
                        fragment.newsId,
                        "thread:" + fragment.comments[0].threadId,
                        "",
                        "",
                        fragment.fragmentThis
                    )
                )
        }
    }

    /**
     * Shares the news id as plain text. It returns without action when the fragment is detached
     * (context null) or newsId is null.
     */
    override fun onCancel() {
        if (fragment.context == null) {
            return
        }
        val url = fragment.newsId
        val sendIntent = Intent()
        if (url != null) {
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            val intent = Intent(fragment.context, ShareCompleteReceiver::class.java)
            intent.putExtra("arg-web-url", url)
            // The fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its
            // extras are replaced by the latest url. On API 31 and later a mutability flag is
            // required, so FLAG_MUTABLE is added there.
            val pendingIntent = PendingIntent.getBroadcast(
                fragment.context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
            )
            // The chooser's IntentSender makes the system broadcast to ShareCompleteReceiver when
            // the user picks a share target.
            fragment.startActivity(
                Intent.createChooser(
                    sendIntent, fragment.context!!.getString(R.string.share_title),
                    pendingIntent.intentSender
                )
            )
            AppDataUtils.logEvent(
                fragment.context,
                "clickShare",
                ArrayMap<String, Any?>().apply {
                    put("url", url)
                }
            )
        }
    }

    /**
     * The first action after comments load records "reply_comment" as the onboarding source and
     * clears isCommentsLoaded, so this happens once per load. Type 3 dismisses, 2 opens settings,
     * 1 opens onboarding, and other values do nothing.
     */
    override fun onActionClick(type: Int) {
        if (fragment.isCommentsLoaded) {
            OnboardingActivity.fromSource = "reply_comment"
            fragment.isCommentsLoaded = false
        }
        when (type) {
            3 -> {
                fragment.dismiss()
            }

            2 -> {
                // When the context is null, the safe calls skip showing the settings sheet.
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let { fm ->
                    UserInfoSettingFragment(CommentObserver(fragment, 5)).show(
                        fm,
                        "UserInfoSettingFragment"
                    )
                }
            }

            // Dismisses fragmentThis first and then shows the onboarding sheet for the same news
            // id, using the activity's fragment manager.
            1 -> {
                Log.d("dev_log", "SHOW_LOGIN_VIEW:" + fragment.fragmentThis.toString())
                fragment.fragmentThis.dismiss()
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let { fm ->
                    OnboardingBottomSheetDialog(fragment.newsId).show(
                        fm,
                        "OnboardingBottomSheetDialog"
                    )
                }
            }
        }
    }

    /**
     * Posts a new comment with the given content. It hides the input, shows progress and sets
     * isPaused before sending. It adds keys to the existing traceParams map instead of replacing
     * it.
     */
    override fun onUserTagClick(content: String) {
        Log.d("dev_log", "[CommentFragment]postComment:" + fragment.newsId)
        fragment.binding!!.inputLayout.visibility = View.GONE
        fragment.loadingProgressBar!!.visibility = View.VISIBLE
        fragment.isPaused = true

        val appComponents = AppContextHolder.prefs
        fragment.traceParams["handle"] =
            appComponents.sharedPreferences.getString("sp-key-user-handle", "").toString()
        fragment.traceParams["newsId"] = fragment.newsId
        fragment.traceParams["mbid"] =
            appComponents.sharedPreferences.getString("sp-key-mb-id", "").toString()
        Log.d(
            "dev_log",
            "[CommentFragment]postComment currentPostCommentID: " + fragment.commentCursor
        )
        // Keeps "replyComment" if an earlier onReplyClick set it, so a reply flow is not
        // relabelled as a plain post.
        if (fragment.pathname != "replyComment") {
            fragment.pathname = "postComment"
        }
        ClientProxy.instance(appComponents.context)
            .sendRequest(
                MbNewsRequest.POST_COMMENT,
                SocialCommentRequest(
                    SocialCommentRequest.POST_COMMENT,
                    fragment.newsId,
                    "",
                    "",
                    content,
                    fragment.fragmentThis
                )
            )
    }

    /**
     * Sends a reply to the thread in commentCursor, tagging the user whose handle matches.
     */
    override fun onReplyClick(content: String, tagUser: String) {
        fragment.loadingProgressBar!!.visibility = View.VISIBLE
        Log.d("dev_log", "tagUser:" + tagUser + "," + fragment.commentCursor)

        var tagUUID: String = ""
        // Finds the users key whose handle equals the trimmed tagUser, taking the first match or
        // "" when none. For example, users {"u1": {handle: "amy"}} with " amy " yields "u1".
        fragment.users.filter {
            it.value["handle"] == tagUser.trim()
        }.also {
            tagUUID = if (it.isNotEmpty()) it.keys.first() else ""
        }

        val appComponents = AppContextHolder.prefs
        fragment.traceParams["handle"] =
            appComponents.sharedPreferences.getString("sp-key-user-handle", "").toString()
        fragment.traceParams["newsId"] = fragment.newsId
        fragment.traceParams["mbid"] =
            appComponents.sharedPreferences.getString("sp-key-mb-id", "").toString()
        // This value persists on the fragment, so a later onUserTagClick keeps the reply label.
        fragment.pathname = "replyComment"
        Log.d("dev_log", "tagUUID:" + tagUUID)
        ClientProxy.instance(appComponents.context)
            .sendRequest(
                MbNewsRequest.POST_COMMENT_REPLY,
                SocialCommentRequest(
                    SocialCommentRequest.POST_COMMENT_REPLY,
                    fragment.newsId,
                    fragment.commentCursor,
                    tagUUID,
                    content,
                    fragment.fragmentThis
                )
            )
    }
}
