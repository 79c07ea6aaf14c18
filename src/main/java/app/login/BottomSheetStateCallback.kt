/*
 * Keeps a sheet open by reacting to the states reported by the behavior it is registered on.
 */
package app.login

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Expands the sheet again whenever it collapses
class BottomSheetStateCallback(val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Setting the state reports STATE_EXPANDED back through onStateChanged, which this
            // ignores, so it does not loop.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Slide progress is not used.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
