/*
 * Pairs a summarize state with a mode for a view tree observer; the dismiss listeners build
 * instances with mode 0 or 1 when removing it.
 */
package app.summary.popup

import app.chatai.SummarizeState
import android.view.ViewTreeObserver

class GlobalLayoutListener(
    val summarizeState: SummarizeState,
    val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    // Neither mode does any layout work.
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }
}
