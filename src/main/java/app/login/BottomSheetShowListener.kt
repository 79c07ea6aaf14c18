/*
 * Runs only once the dialog is on screen, because the sheet container exists in the dialog's view
 * tree only after it is shown. The container is looked up in the dialog given to the constructor
 * rather than in the one passed to the callback, so the two must be the same dialog. Each mode
 * repeats the lookup and background change and differs only in the callback it registers.
 */
package app.login

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasaren.android.news_tw.R
import app.onboarding.BottomSheetExpander

// Clears the sheet background; modes 0 and 1 also attach a state callback to the sheet
class BottomSheetShowListener(val dialog: Dialog, val mode: Int) : DialogInterface.OnShowListener {

    /**
     * The parameter is ignored; every branch works on the constructor's dialog.
     */
    override fun onShow(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                // Assumes the dialog uses the Material bottom-sheet layout; without a view of this
                // id the next call fails on a null view.
                val bottomSheet = this.dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                // BottomSheetBehavior.from throws IllegalArgumentException if the container's
                // layout params carry no BottomSheetBehavior.
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // Each show adds one more callback to the same behavior, so a dialog shown twice
                // ends up with two.
                bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(bottomSheetBehavior))
            }

            1 -> {
                val bottomSheet = this.dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.addBottomSheetCallback(BottomSheetExpander(bottomSheetBehavior))
            }

            else -> {
                val bottomSheet = this.dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
