/*
 * Bottom sheet callback that refreshes the toolbar height while the sheet slides above its
 * collapsed position and runs promoteClickListener, if set, once the sheet is fully expanded.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasaren.news.ui.social.CommentToolbar

class ToolbarSheetCallback(private val toolbar: CommentToolbar) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Negative offsets, toward hidden, are ignored.
        if (slideOffset > 0) {
            toolbar.updateToolbarHeight()
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.v("CommentToolbar", "onStateChanged $newState ")
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            toolbar.promoteClickListener?.invoke(Unit)
        }
    }
}
