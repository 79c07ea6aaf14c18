/*
 * Keeps the fragment's string toast positioned while the comment bottom sheet moves. Dragging past
 * 0.8 of the slide range, or settling expanded, moves the toast above the toolbar and sets
 * showingStringToast. Expanding and collapsing refresh any toast that is visible.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasaren.news.ui.social.CommentFragment

class CommentSheetCallback(
    private val fragment: CommentFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Limits the drag path to one run. Nothing in this class resets it, so after the first expand,
     * later drags skip that block.
     */
    private var expandHandled = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Log.d("robin_debug", "[CommentFragment]addBottomSheetCallback onSlide: ${fragment.bottomSheetDialog.behavior.state}/$slideOffset")
        // While dragging, a slideOffset of 0.85 triggers this block and 0.5 does not.
        if (fragment.bottomSheetDialog.behavior.state == BottomSheetBehavior.STATE_DRAGGING && !expandHandled && slideOffset > 0.8) {
            expandHandled = true
            fragment.moveToastAboveToolbar()
            fragment.showingStringToast = true
            if (fragment.binding!!.stringToast.visibility == View.VISIBLE) {
                fragment.updateStringToast()
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.d("robin_debug", "[CommentFragment]addBottomSheetCallback onStateChanged: $newState")

        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                expandHandled = true
                fragment.moveToastAboveToolbar()
                fragment.showingStringToast = true
                // On expand the game-center toast also counts as visible, whereas the drag check
                // looks only at stringToast.
                if (fragment.binding!!.stringToast.visibility == View.VISIBLE || fragment.gameCenterStringToastView.visibility == View.VISIBLE) {
                    fragment.updateStringToast()
                }
            }

            // Collapse refreshes a visible toast but does not undo moveToastAboveToolbar or
            // showingStringToast.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                if (fragment.binding!!.stringToast.visibility == View.VISIBLE || fragment.gameCenterStringToastView.visibility == View.VISIBLE) {
                    fragment.updateStringToast()
                }
            }
        }
    }
}
