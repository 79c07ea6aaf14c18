/*
 * Bottom sheet callback that forces the sheet back to expanded whenever it settles collapsed.
 */
package app.onboarding

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpander(val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Hidden and dragging states pass through untouched; only a collapse is reversed.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
