/*
 * Applies each animation frame: kind 0 scrolls the profile web view horizontally to the animated
 * Int value and requests a layout, and any other kind passes the target, cast to d, with the
 * animator to d.a.
 */
package app.webui

import android.animation.ValueAnimator
import com.applovin.exoplayer2.ui.d
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment

class ScrollAnimationListener(

    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val fragment = target as ProfileWebDialogFragment
                val value = animation.animatedValue as Int
                fragment.binding.webView.scrollTo(value, 0)
                fragment.binding.webView.requestLayout()
            }

            else -> {
                val dialog = target as d
                d.a(dialog, animation)
            }
        }
    }
}
