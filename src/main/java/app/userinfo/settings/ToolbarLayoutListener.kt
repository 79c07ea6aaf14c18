/*
 * Global layout listener for the toolbar: action 0 detects the soft keyboard, and any other action
 * sizes the bottom sheet's peek height and refreshes the toolbar height when the sheet moves.
 */
package app.userinfo.settings

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.social.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasaren.news.ui.social.CommentToolbar

class ToolbarLayoutListener(private val toolbar: CommentToolbar, private val action: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (action) {
            0 -> {
                val r = Rect()
                toolbar.binding.rootLayout.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = toolbar.binding.rootLayout.rootView.height
                // Keyboard height is the part of the root view below the visible frame; more than
                // 15% counts as open, e.g. 400 of 2000px gives tag mode.
                val keypadHeight = screenHeight - r.bottom
                toolbar.isTagMode = keypadHeight.toDouble() > screenHeight * 0.15
            }

            else -> {
                // Skipped until the sheet has been measured.
                if (toolbar.binding.bottomSheet.height != 0) {
                    val behavior = BottomSheetBehavior.from(toolbar.binding.bottomSheet)
                    if (toolbar.binding.extraSection.visibility == View.VISIBLE) {
                        val statusHeight = DisplayUtils.dpToPx(60)
                        behavior.peekHeight = toolbar.binding.extraHeader.height + statusHeight + toolbar.binding.extraFooter.height
                    } else {
                        val topPadding = DisplayUtils.dpToPx(50)
                        behavior.peekHeight = topPadding + toolbar.binding.peekSection.height
                    }

                    // counter holds the last seen sheet top, so updateToolbarHeight runs only when
                    // the sheet has moved.
                    if (toolbar.counter != toolbar.binding.bottomSheet.top) {
                        toolbar.counter = toolbar.binding.bottomSheet.top
                        toolbar.updateToolbarHeight()
                    }
                }
            }
        }
    }
}
