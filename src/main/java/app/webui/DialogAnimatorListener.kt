/*
 * Animator callbacks shared by several web dialog animations, with kind choosing the target and
 * behaviour. Kinds 0 and 1 act only when an animation ends. For an ActionView target, the view and
 * its inner view are disabled at start and enabled again on cancel or end, so they can't be tapped
 * mid-animation.
 */
package app.webui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.widget.ActionView
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment

class DialogAnimatorListener(
    private val target: Any,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            2 -> {
                val actionView = target as ActionView
                actionView.isEnabled = true
                actionView.inner.isEnabled = true
            }

            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> {
                val actionView = target as ActionView
                actionView.isEnabled = false
                actionView.inner.isEnabled = false
            }

            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Kind 0 lets the profile dialog go back or dismiss once its animation has finished.
            0 -> {
                super.onAnimationEnd(animation)
                ProfileWebDialogFragment.goBackOrDismiss(target as ProfileWebDialogFragment)
            }

            // Kind 1 runs the login check on the web dialog after the animation.
            1 -> {
                super.onAnimationEnd(animation)
                val source: String? = WebDialogFragment.pendingSource
                val fragment = target as WebDialogFragment
                fragment.checkUserLogin()
            }

            else -> {
                val actionView = target as ActionView
                actionView.isEnabled = true
                actionView.inner.isEnabled = true
            }
        }
    }
}
