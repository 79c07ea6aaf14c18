package app.chatai

import android.animation.ObjectAnimator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.webui.VisibilityAnimatorListener
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment

/**
 * The web views' chrome client: the page's progress animates the loading bar of the fragment (mode
 * 1 ProfileWebDialogFragment, else WebDialogFragment), and at 100 the bar is hidden when the
 * animation ends.
 */
class ChromeClientImpl(val fragment: Fragment, val mode: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val loadingBar: ProgressBar = when (mode) {
            1 -> (fragment as ProfileWebDialogFragment).binding.loadingBar
            else -> (fragment as WebDialogFragment).loadingBar
        }
        loadingBar.visibility = ProgressBar.VISIBLE
        val animator = ObjectAnimator.ofInt(loadingBar, "progress", loadingBar.progress, newProgress)
        animator.duration = 200
        if (newProgress == 100) {
            animator.addListener(
                when (mode) {
                    1 -> VisibilityAnimatorListener(fragment, 0)
                    else -> VisibilityAnimatorListener(this, 1)
                }
            )
        }
        animator.start()
    }
}
