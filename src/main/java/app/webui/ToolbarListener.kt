/*
 * Handles the comment toolbar's callbacks for a WebDialogFragment. Sending a comment waits for
 * threadVector and the UGC-contract prompt before calling postComment, onCancel shares the page
 * URL through a chooser whose completion is broadcast to ShareCompleteReceiver, action codes open
 * comments, user settings or onboarding, and a user-tag click posts a comment carrying the tag
 * through ClientProxy.
 */
package app.webui

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.ArrayMap
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.social.AppDataUtils
import app.social.SocialUtils
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.ShareCompleteReceiver
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog
import com.drasaren.news.ui.social.CommentToolbar
import com.drasaren.news.ui.social.UserInfoSettingFragment
import news.ui.AppContextHolder
import com.drasaren.news.protocal.request.MbNewsRequest

class ToolbarListener(
    @JvmField val fragment: WebDialogFragment
) : CommentToolbar.IToolbarActionListener {

    override fun onSendComment() {
        Log.d("dev_de", "postLike:${fragment.threadVector},${fragment.userLikesThread}")
        // Nothing is posted while threadVector is null.
        if (fragment.threadVector == null) return
        // postComment runs only inside the callback passed to showUgcContractIfNeeded.
        SocialUtils.showUgcContractIfNeeded(fragment.requireContext()) {
            fragment.postComment()
        }
    }

    override fun onCancel() {
        val webView = fragment.webView
        // Returns without sharing when the fragment is detached or has no WebView.
        if (fragment.context == null || webView == null) return

        val url = webView.url
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        val intent = Intent(fragment.requireContext(), ShareCompleteReceiver::class.java)
        intent.putExtra("arg-web-url", url)
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // arg-web-url extra on each share; from API 31 a mutability flag must be given, so
        // FLAG_MUTABLE is added there.
        val pi = PendingIntent.getBroadcast(
            fragment.requireContext(),
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        )

        // The chooser sends the IntentSender once the user picks a target, which delivers the URL
        // to ShareCompleteReceiver.
        fragment.startActivity(
            Intent.createChooser(
                sendIntent,
                fragment.requireContext().getString(R.string.share_title),
                pi.intentSender
            )
        )

        val extras = ArrayMap<String, Any?>()
        extras["url"] = url
        AppDataUtils.logEvent(fragment.requireContext(), "clickShare", extras)
    }

    /**
     * Code 3 opens comments, 2 shows user-info settings, 1 hides the keyboard and shows
     * onboarding; other codes do nothing. Codes 1 and 2 throw ClassCastException if the context is
     * not a FragmentActivity.
     */
    override fun onActionClick(action: Int) {
        if (action == 3) {
            fragment.openComments()
        } else if (action == 2) {
            UserInfoSettingFragment {
            }.show(
                (fragment.context as FragmentActivity).supportFragmentManager,
                "UserInfoSettingFragment"
            )
        } else if (action == 1) {
            fragment.commentToolbar.clearFocus()
            fragment.commentToolbar.setKeyboardVisible(false)
            OnboardingBottomSheetDialog(fragment.newsId ?: "").show(
                (fragment.context as FragmentActivity).supportFragmentManager,
                "OnboardingBottomSheetDialog"
            )
        }
    }

    override fun onReplyClick(text: String, replyId: String) {
    }

    // submit comment
    override fun onUserTagClick(tag: String) {
        // The tag goes into the comment request's fourth string argument, and isFinishing is set
        // only after the request is sent inside the contract callback.
        Log.d("dev_de", "[WebDialogFragment]postComment:" + fragment.newsId)
        val context = fragment.requireContext()
        SocialUtils.showUgcContractIfNeeded(context) {
            ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
                MbNewsRequest.POST_COMMENT,
                SocialCommentRequest(
                    SocialCommentRequest.POST_COMMENT,
                    fragment.newsId ?: "", "", "", tag,
                    fragment.selfFragment!!
                )
            )

            fragment.isFinishing = true
        }
    }
}
