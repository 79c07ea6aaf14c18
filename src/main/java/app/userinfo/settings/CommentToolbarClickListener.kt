/*
 * Routes clicks from several toolbar views through one listener, with the action number given at
 * construction picking the branch. Several branches first check the login state: a user who is not
 * logged in goes to onActionClick(1) and one not registered to onActionClick(2), and some branches
 * record in OnboardingActivity.fromSource which action led there. In those branches, logged-in
 * users reach the real work, such as focusing the input or onSendComment.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import app.social.LoginStatus
import app.social.SocialUtils
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.CommentToolbar

class CommentToolbarClickListener(private val toolbar: CommentToolbar, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 to 5 each have a branch; any other code runs promoteClickListener when one is
        // set.
        when (action) {

            // Comment area: sets debugEnabled, then focuses the input only when
            // CommentFragment.canComment allows it, else reports onActionClick(3).
            0 -> {
                Log.d("mara_de", "flComment onClick:${CommentFragment.canComment}")
                CommentToolbar.debugEnabled = true
                when {
                    SocialUtils.getLoginState() == LoginStatus.USER_NOT_LOGIN -> {
                        toolbar.listener.onActionClick(1)
                    }

                    SocialUtils.getLoginState() == LoginStatus.USER_NOT_REGISTER -> {
                        toolbar.listener.onActionClick(2)
                    }
                    else -> {
                        if (CommentFragment.canComment) {
                            toolbar.requestEditFocus()
                        } else {
                            toolbar.listener.onActionClick(3)
                        }
                    }
                }
            }

            // Tap on the input itself: only gates logged-out or unregistered users, tagging the
            // source as post_comment; a logged-in tap does nothing here.
            1 -> {
                Log.d("mara_de", "etComment click:${toolbar.binding.etComment.isFocused}")
                when {
                    SocialUtils.getLoginState() == LoginStatus.USER_NOT_LOGIN -> {
                        OnboardingActivity.fromSource = "post_comment"
                        toolbar.listener.onActionClick(1)
                    }

                    SocialUtils.getLoginState() == LoginStatus.USER_NOT_REGISTER -> {
                        OnboardingActivity.fromSource = "post_comment"
                        toolbar.listener.onActionClick(2)
                    }
                    else -> {
                    }
                }
            }

            // Send: does nothing for empty text; otherwise the text goes out as a reply with
            // toolbarTag when hasEditTag is set, or through onUserTagClick.
            2 -> {
                Log.d(
                    "mara_deb",
                    "[CommentToolbar]tvSend isReply: ${toolbar.hasEditTag},${toolbar.toolbarTag}"
                )
                if (toolbar.binding.etComment.text.toString() != "") {
                    if (toolbar.hasEditTag) {
                        val text = toolbar.binding.etComment.text.toString()
                        toolbar.listener.onReplyClick(
                            text,
                            toolbar.toolbarTag
                        )
                    } else {
                        toolbar.listener.onUserTagClick(toolbar.binding.etComment.text.toString())
                    }
                    // Resets state after sending: cursor target to 0, input emptied and unfocused,
                    // reply mode off.
                    toolbar.pendingId = 0
                    toolbar.binding.etComment.text.clear()
                    toolbar.binding.etComment.clearFocus()
                    toolbar.hasEditTag = false
                }
            }

            3 -> {
                CommentToolbar.debugEnabled = false
                toolbar.listener.onActionClick(3)
            }

            // Same login gate as above with source like_news; a logged-in user goes to
            // onSendComment.
            4 -> {
                when {
                    SocialUtils.getLoginState() == LoginStatus.USER_NOT_LOGIN -> {
                        OnboardingActivity.fromSource = "like_news"
                        toolbar.listener.onActionClick(1)
                    }
                    SocialUtils.getLoginState() == LoginStatus.USER_NOT_REGISTER -> {
                        OnboardingActivity.fromSource = "like_news"
                        toolbar.listener.onActionClick(2)
                    }
                    else -> {
                        toolbar.listener.onSendComment()
                    }
                }
            }

            5 -> {
                toolbar.listener.onCancel()
            }

            else -> {
                (toolbar.promoteClickListener)?.invoke(Unit)
            }
        }
    }
}
