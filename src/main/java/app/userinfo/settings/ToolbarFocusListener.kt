/*
 * Reacts to focus on the comment input. On gaining focus it sends logged-out or unregistered users
 * to onActionClick(1) or onActionClick(2) with source post_comment; otherwise it passes
 * SocialUtils.showUgcContractIfNeeded a ToolbarHeightRunnable with action 0, which opens the input
 * for commenting or reports onActionClick(3) when commenting is not allowed.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import app.social.LoginStatus
import app.social.SocialUtils
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.ui.social.CommentToolbar

class ToolbarFocusListener(private val toolbar: CommentToolbar) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        Log.v("tobin_debug", "CommentFragment etComment.setOnFocusChange-1")
        if (hasFocus) {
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
                    Log.v("tobin_debug", "CommentFragment etComment.setOnFocusChange else")
                    SocialUtils.showUgcContractIfNeeded(
                        toolbar.context,
                        ToolbarHeightRunnable(
                            toolbar,
                            0
                        )
                    )
                }
            }
        } else {
            // Losing focus turns debugEnabled off and swaps the focused action row back to the
            // default one.
            CommentToolbar.debugEnabled = false
            toolbar.binding.focusedActions.visibility = View.GONE
            toolbar.binding.defaultActions.visibility = View.VISIBLE
        }
    }
}
