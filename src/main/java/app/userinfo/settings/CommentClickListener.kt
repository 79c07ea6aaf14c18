/*
 * Handles taps on a CommentFragment's comment rows by integer action code: like, cancel like, show
 * replies, collapse replies, reply, report, share and copy. Each tap first rebuilds a payload from
 * the stored user handle, mb id and the fragment's newsId and sets it as the fragment's
 * traceParams. Several branches then add a commentId, set pathname and send a request through
 * ClientProxy with the fragment as the request's last argument. Like, cancel like and report first
 * check SocialUtils.getLoginState. Signed-out users get an onboarding sheet, unregistered users
 * get a UserInfoSettingFragment holding a CommentObserver, and only other states reach the
 * request. Report opens a ReportMainDialog whose chosen reason is handled by ReportCommentHandler.
 */
package app.userinfo.settings

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.flow.ReportDialogCallback
import app.listeners.ActionClickListener2
import app.listeners.MultiClickListener
import app.news.feed.ShowKeyboardRunnable
import app.onboarding.DismissDialogTask
import app.social.AppDataUtils
import app.social.LoginStatus
import app.social.SocialUtils
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.ShareCompleteReceiver
import com.drasaren.news.databinding.DialogReportMainBinding
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.CommentMessageItem
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.dialogs.ReportMainDialog
import com.drasaren.news.ui.dialogs.UserInfoVerifyDialog
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.UserInfoSettingFragment
import kotlin.jvm.internal.Ref
import news.ui.AppContextHolder
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Used as a function value taking the top-level comment, the action code and the tapped reply. The
 * reply is null when the top-level comment itself was tapped, and most branches use the reply's id
 * or text in place of the comment's when it is present.
 */
class CommentClickListener(
    private val fragment: CommentFragment
) : (CommentVectorItem, Int, CommentReplyVectorItem?) -> Unit {
    override fun invoke(item: CommentVectorItem, action: Int, replyItem: CommentReplyVectorItem?) {
        // Built afresh on every tap. Besides becoming traceParams, it is the payload handed to
        // AppDataUtils.logEvent for show replies, share and copy.
        val map = ArrayMap<String, Any?>()
        val service = AppContextHolder.prefs
        // An unset key comes back as the default, so the !! holds, and an empty value is recorded
        // in the payload as the text "null".
        val mHandle =
            service.sharedPreferences.getString("sp-key-user-handle", "")!!
        val mb_id =
            service.sharedPreferences.getString("sp-key-mb-id", "")!!
        map.put("handle", mHandle.ifEmpty { "null" })
        map.put("newsId", fragment.newsId)
        map.put("mbid", mb_id.ifEmpty { "null" })

        // Set before branching, so the commentId and pathname added below go with this tap's
        // handle, mb id and news id.
        fragment.traceParams = map
        Log.d("lena_de", "[CommentFragment]CommentAdapterParent click item:$item")
        Log.d("lena_de", "[CommentFragment]CommentAdapterParent click action:$action")
        Log.d("lena_de", "[CommentFragment]CommentAdapterParent click replyItem:$replyItem")
        val newsId = fragment.newsId
        if (action == 1) { // 按讚
            val loginStatus: LoginStatus = SocialUtils.getLoginState()
            // For a signed-out user the comment sheet is dismissed before the onboarding sheet
            // opens on the hosting activity. When the fragment has no context, the ?. chain shows
            // nothing.
            if (loginStatus == LoginStatus.USER_NOT_LOGIN) {
                OnboardingActivity.fromSource="like_comment"
                fragment.dismiss()
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let {
                    OnboardingBottomSheetDialog(newsId)
                        .show(it, "OnboardingBottomSheetDialog")
                }
            } else if (loginStatus == LoginStatus.USER_NOT_REGISTER) {
                OnboardingActivity.fromSource="like_comment"
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let {
                    UserInfoSettingFragment(CommentObserver(fragment, 7))
                        .show(it, "UserInfoSettingFragment")
                }
            } else {
                // The count is raised in the adapter before any server answer. For example, a
                // reply showing 4 likes is redrawn with 5 and marked liked, and then LIKE_COMMENT
                // is sent for that reply's id.
                fragment.pathname = "likeComment"
                if (replyItem != null) {
                    fragment.traceParams.put("commentId", replyItem.replyCommentID)
                    fragment.adapter?.updateLike(replyItem.replyCommentID, replyItem.commentLikeCount + 1, true)
                    ClientProxy.instance(service.context).sendRequest(
                        MbNewsRequest.LIKE_COMMENT,
                        SocialCommentRequest(
                            SocialCommentRequest.LIKE_COMMENT,
                            fragment.newsId, replyItem.replyCommentID, "", "", fragment
                        )
                    )
                } else {
                    // If no reply was tapped, the like goes to the top-level comment's own id and
                    // count.
                    fragment.traceParams.put("commentId", item.commentID)
                    fragment.adapter?.updateLike(item.commentID, item.commentLikeCount + 1, true)
                    ClientProxy.instance(service.context).sendRequest(
                        MbNewsRequest.LIKE_COMMENT,
                        SocialCommentRequest(
                            SocialCommentRequest.LIKE_COMMENT,
                            fragment.newsId, item.commentID, "", "", fragment
                        )
                    )
                }
            }
        }else if (action == 5) { // 取消按讚
            // Same login gate as like, but the onboarding path leaves fromSource unchanged and the
            // profile form's observer carries 8.
            val loginStatus = SocialUtils.getLoginState()
            if (loginStatus == LoginStatus.USER_NOT_LOGIN) {
                fragment.dismiss()
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let {
                    OnboardingBottomSheetDialog(newsId).show(
                        it,
                        "OnboardingBottomSheetDialog"
                    )
                }
            } else if (loginStatus == LoginStatus.USER_NOT_REGISTER) {
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let {
                    UserInfoSettingFragment(CommentObserver(fragment, 8))
                        .show(it, "UserInfoSettingFragment")
                }
            } else {
                fragment.pathname = "cancelLikeComment"
                if (replyItem != null) {
                    fragment.traceParams.put("commentId", replyItem.replyCommentID)
                    // The count is clamped at zero. A count of 3 is shown as 2, while a count
                    // already at 0 stays 0 instead of becoming -1.
                    if (replyItem.commentLikeCount >= 1) {
                        fragment.adapter?.updateLike(
                            replyItem.replyCommentID,
                            replyItem.commentLikeCount - 1,
                            false
                        )
                    } else {
                        fragment.adapter?.updateLike(replyItem.replyCommentID, 0, false)
                    }
                    ClientProxy.instance(service.context).sendRequest(
                        MbNewsRequest.LIKE_COMMENT_CANCEL,
                        SocialCommentRequest(
                            SocialCommentRequest.LIKE_COMMENT,
                            fragment.newsId, replyItem.replyCommentID, "", "", fragment
                        )
                    )
                } else {
                    fragment.traceParams.put("commentId", item.commentID)
                    if (item.commentLikeCount >= 1) {
                        fragment.adapter?.updateLike(
                            item.commentID,
                            item.commentLikeCount - 1,
                            false
                        )
                    } else {
                        fragment.adapter?.updateLike(item.commentID, 0, false)
                    }
                    ClientProxy.instance(service.context).sendRequest(
                        MbNewsRequest.LIKE_COMMENT_CANCEL,
                        SocialCommentRequest(
                            SocialCommentRequest.LIKE_COMMENT,
                            fragment.newsId, item.commentID, "", "", fragment
                        )
                    )
                }
            }
        }else if (action == 3) { // 顯示回覆
            Log.d("lena_de", "COMMENT_ITEM_CLICK_SHOW_REPLY:$item")
            // Clears commentCursor, which the reply action fills with the id being replied to.
            fragment.commentCursor = ""
            map.put("commentId", item.commentID)
            AppDataUtils.logEvent(fragment.context, "clickShowReplies", map)
            // The tapped item's replyVisibleState is set to 2, and its row is notified with the
            // "loading" payload so only that row rebinds.
            item.replyVisibleState = 2
            if (fragment.adapter!=null) {
                val index = fragment.adapter!!.threadCommentMsgList.indexOf(item)
                if (item.replyVisibleState == 2) fragment.adapter!!.notifyItemChanged(
                    index,
                    "loading"
                )
            }
            // The request asks for the replies of the tapped top-level comment, identified by its
            // commentID.
            ClientProxy.instance(service.context).sendRequest(
                MbNewsRequest.GET_COMMENT_REPLIES,
                SocialCommentRequest(
                    SocialCommentRequest.GET_COMMENT_REPLIES,
                    fragment.newsId, item.commentID, "", "", fragment
                )
            )
        }else if (action == 4) { // 收合回覆
            // Collapse assumes that a parent's replies sit directly after it in
            // threadCommentMsgList, one row for each element of replies. An item not found in the
            // list is left alone.
            item.replyVisibleState = 0
            if (fragment.adapter != null) {
                val index = fragment.adapter!!.threadCommentMsgList.indexOf(item)
                if (index >= 0) {
                    val replyList = fragment.adapter!!.threadCommentMsgList[index].replies
                    fragment.adapter!!.threadCommentMsgList[index].replyVisibleState = 0
                    // Only rows of type 0 lose their reply rows; for other types only the visible
                    // state is reset.
                    if (fragment.adapter!!.threadCommentMsgList[index].type == 0) {
                        Log.d("lena_de", "collapseParentRow services:" + replyList.size)
                        // Removing at index + 1 repeatedly works because each removal shifts the
                        // next reply into that slot. A parent at 2 with 3 replies loses rows 3, 4
                        // and 5.
                        for (replyItem in replyList) {
                            fragment.adapter!!.threadCommentMsgList.removeAt(index + 1)
                        }
                        // A full refresh is used because several rows disappear at once.
                        fragment.adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }else if (action == 2) { // 回覆
            OnboardingActivity.fromSource="reply_comment"
            fragment.isCommentsLoaded = true
            fragment.pathname = "replyComment"
            val finalItem = item
            val finalReplyItem = replyItem
            // Ref.ObjectRef lets the delayed ShowKeyboardRunnable read the row index chosen below.
            val index2 = Ref.ObjectRef<Int?>()
            index2.element = fragment.adapter?.threadCommentMsgList?.indexOf(finalItem)
            Log.d("lena_de", "COMMENT_ITEM_CLICK_REPLY index :" + index2.element)
            // Replying to a top-level comment targets that comment's id. Replying to a reply uses
            // the reply's replyTo as the cursor and looks up the row whose commentID equals the
            // reply's replyCommentID.
            if (finalReplyItem == null) {
                fragment.commentCursor = finalItem.commentID
                // Prefills the toolbar input with "@", the handle and a trailing space.
                fragment.toolbar?.setToolBarEditText("@" + finalItem.handleName + " ")
            } else {
                fragment.commentCursor = finalReplyItem.replyTo
                val foundItem = fragment.adapter?.threadCommentMsgList?.find { comment -> comment.commentID == finalReplyItem.replyCommentID }
                Log.d("lena_de", "COMMENT_ITEM_CLICK_REPLY find :" + foundItem)
                // When no row matches, foundItem is null and indexOf returns -1, which the range
                // check below rejects.
                val foundIndex = fragment.adapter?.threadCommentMsgList?.indexOf(foundItem)!!
                index2.element = foundIndex
                Log.d("lena_de", "replyItem:" + foundIndex)
                fragment.toolbar?.setToolBarEditText("@" + finalReplyItem.handleName + " ")
            }
            // The traced commentId is commentCursor, so it is either the comment's id or the
            // reply's replyTo.
            fragment.traceParams.put("commentId", fragment.commentCursor)
            // The keyboard task is posted after 400 ms only for an index inside the list. For
            // example, -1 or an index equal to the size is skipped.
            if (index2.element != null && index2.element!! >= 0 && index2.element!! < fragment.adapter?.threadCommentMsgList?.size!!) {
                Handler().postDelayed(ShowKeyboardRunnable(4, fragment, index2), 400)
            }
        }else if (action == 6) { // 檢舉
            // Same login gate as like, with fromSource "report_comment" and an observer carrying
            // 9.
            val loginStatus = SocialUtils.getLoginState()
            if (loginStatus == LoginStatus.USER_NOT_LOGIN) {
                OnboardingActivity.fromSource="report_comment"
                fragment.dismiss()
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let {
                    OnboardingBottomSheetDialog(newsId).show(
                        it,
                        "OnboardingBottomSheetDialog"
                    )
                }
            } else if (loginStatus == LoginStatus.USER_NOT_REGISTER) {
                OnboardingActivity.fromSource="report_comment"
                val activity = fragment.context as FragmentActivity?
                activity?.supportFragmentManager?.let {
                    UserInfoSettingFragment(CommentObserver(fragment, 9))
                        .show(it, "UserInfoSettingFragment")
                }
            } else {
                // 檢舉
                val commentItem: CommentMessageItem = if (replyItem != null) replyItem else item
                val context = fragment.requireContext()
                var binding: DialogReportMainBinding
                // The dialog takes its view from a fresh binding. The reported item is the tapped
                // reply when there is one, otherwise the top-level comment.
                val dialog = ReportMainDialog(context).apply {
                    binding = DialogReportMainBinding.inflate(LayoutInflater.from(context))
                    setView(binding.root)
                    setCancelable(true)

                    // Top-level comments use commentID, replies use replyCommentID, and any other
                    // CommentMessageItem falls back to threadId.
                    val threadId: String = when (commentItem) {
                        is CommentVectorItem -> commentItem.commentID
                        is CommentReplyVectorItem -> commentItem.replyCommentID
                        else -> commentItem.threadId
                    }

                    // The report-user row receives the whole item, while the report-comment row
                    // receives only the id.
                    binding.llOptReportUser.setOnClickListener(MultiClickListener(context, commentItem, this, threadId))
                    binding.llOptReportComment.setOnClickListener(ActionClickListener2(context, threadId, 0, this))

                    // The chosen reason goes to ReportCommentHandler, which blacklists the id
                    // locally and sends the report.
                    onReasonSelected = ReportCommentHandler(fragment)
                    onReport = ReportDialogCallback(fragment, 1)
                    setOnDismissListener(ReportDismissListener())
                }
                dialog.show()
            }
        }else if (action == 7) { // 分享
            map.put("commentId", item.commentID)
            AppDataUtils.logEvent(fragment.context, "clickShareComment", map)
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            // Shares the reply's text when a reply was tapped, otherwise the comment's text.
            if (replyItem == null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, item.content)
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, replyItem.content)
            }
            val receiverIntent = Intent(
                fragment.context,
                ShareCompleteReceiver::class.java
            )
            receiverIntent.putExtra("arg-web-url", item.content)
            // From API 31 a PendingIntent needs an explicit mutability flag, so FLAG_MUTABLE is
            // added there. FLAG_UPDATE_CURRENT makes the reused request code 1 carry this tap's
            // extras.
            val pendingIntent = PendingIntent.getBroadcast(
                fragment.context, 1,
                receiverIntent,  /* flags = */
                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
            )
            // The chooser reports the picked target to ShareCompleteReceiver through the
            // PendingIntent's IntentSender.
            fragment.startActivity(
                Intent.createChooser(
                    shareIntent, fragment.requireContext().getString(
                        R.string.share_title
                    ),
                    pendingIntent.intentSender
                )
            )
        }else if (action == 8) { // 複製
            map.put("commentId", item.commentID)
            AppDataUtils.logEvent(fragment.context, "clickCopyComment", map)
            // The confirmation dialog is built only when the fragment has a context. It is given
            // the copy-success text, shown, and handed to DismissDialogTask on the main looper
            // after one second.
            var dialogC: UserInfoVerifyDialog? = null
            if (fragment.context != null) {
                dialogC = UserInfoVerifyDialog(fragment.context!!)
            }
            if (dialogC != null) {
                dialogC.view.findViewById<TextView>(R.id.tv_dialog_result).text =
                    fragment.requireContext().resources.getString(R.string.socail_copy_success)
            }
            if (dialogC != null) {
                dialogC.show()
            }
            Handler(Looper.getMainLooper()).postDelayed(DismissDialogTask(dialogC, 1), 1000) // 1000 milliseconds (1 second) delay

            // If no ClipboardManager is returned, nothing is copied, although the confirmation
            // dialog has already been shown.
            val clipboard: ClipboardManager? =
                ContextCompat.getSystemService(fragment.requireContext(), ClipboardManager::class.java)
            if (replyItem == null) {
                val clip: ClipData = ClipData.newPlainText("label", item.content)

                clipboard?.setPrimaryClip(clip)
            } else {
                val clip: ClipData = ClipData.newPlainText("label", replyItem.content)

                clipboard?.setPrimaryClip(clip)
            }
        }
    }
}
