/*
 * A Runnable posted or handed off by the other toolbar helpers, with the action number choosing
 * the work: 0 opens the input for commenting, and the rest set the toolbar height in dp and
 * request a layout.
 */
package app.userinfo.settings

import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.CommentToolbar

class ToolbarHeightRunnable(private val toolbar: CommentToolbar, private val action: Int) : Runnable {
    override fun run() {

        when (action) {
            0 -> {
                CommentToolbar.debugEnabled = true
                if (CommentFragment.canComment) {
                    (toolbar.onInputRequestFocusListener)?.invoke(Unit)
                    toolbar.showSendButton()
                } else {
                    toolbar.listener.onActionClick(3)
                }
            }

            1 -> {
                // Heights are dp times display density, e.g. 90dp at density 2.0 gives 180px;
                // toInt drops any fraction.
                toolbar.layoutParams.height =
                    (toolbar.resources.displayMetrics.density * 90).toInt()
                toolbar.requestLayout()
            }

            2 -> {
                toolbar.layoutParams.height =
                    (toolbar.resources.displayMetrics.density * 115).toInt()
                toolbar.requestLayout()
            }

            3 -> {
                toolbar.layoutParams.height =
                    (toolbar.resources.displayMetrics.density * 70).toInt()
                toolbar.requestLayout()
            }

            else -> {
                toolbar.layoutParams.height =
                    (toolbar.resources.displayMetrics.density * 85).toInt()
                toolbar.requestLayout()
            }
        }
    }
}
