/*
 * Hides a loading bar when its animation ends and reacts to no other animator event. Kind 0 hides
 * the profile dialog's bar; any other kind reaches the web dialog through the chrome client's
 * fragment.
 */
package app.webui

import android.animation.Animator
import android.view.View
import app.chatai.ChromeClientImpl
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment

class VisibilityAnimatorListener(
    private val target: Any,
    private val kind: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val fragment = target as ProfileWebDialogFragment
                // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
                fragment.binding.loadingBar.visibility = View.INVISIBLE
            }

            else -> {
                val chromeClient = target as ChromeClientImpl
                (chromeClient.fragment as WebDialogFragment).loadingBar.visibility =
                    View.INVISIBLE
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
