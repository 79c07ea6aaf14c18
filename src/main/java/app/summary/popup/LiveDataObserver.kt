/*
 * Reacts to boolean live data by mode: modes 0 and 1 dismiss the summarize state's popup, and any
 * other mode resets the chat view model's loading, result, cached HTML, save flag and summary.
 */
package app.summary.popup

import app.chatai.SummarizeState
import androidx.lifecycle.Observer
import com.drasaren.news.viewmodal.ChatAIViewModal

class LiveDataObserver(
    val target: Any,
    val mode: Int,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (mode) {
            0 -> {
                // The target must match the mode's expected type, or this cast throws
                // ClassCastException.
                val summarizeState = target as SummarizeState
                // False is ignored in every mode; only true acts.
                if (value) {
                    summarizeState.popupWindow?.dismiss()
                }
            }

            1 -> {
                val summarizeState = target as SummarizeState
                if (value) {
                    summarizeState.popupWindow?.dismiss()
                }
            }

            else -> {
                val chatAIViewModal = target as ChatAIViewModal
                if (value) {
                    chatAIViewModal.loadingLiveData.setValue("")
                    chatAIViewModal.resultLiveData.setValue(false)
                    chatAIViewModal.cachedHtml = ""
                    chatAIViewModal.saveEnabled = true
                    chatAIViewModal.summaryLiveData.setValue(null)
                }
            }
        }
    }
}
