/*
 * Handles dismissal of the summary popup with a lighter teardown than the chat version: it marks
 * the state dismissed, detaches the mode-1 layout listener, removes the summary and history
 * observers, passes the URL to the callback and clears it.
 */
package app.summary.popup

import app.chatai.SummarizeState
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import app.webui.IndexedActionListener
import com.drasaren.news.viewmodal.ChatAIViewModal
import java.lang.ref.WeakReference

class SummarizeDismissListener(
    val summarizeState: SummarizeState,
    val viewRef: WeakReference<View>,
    val viewModel: ChatAIViewModal,
    htmlContentObserver: SummarizeObserver,
    dismissPopWindow: LiveDataObserver,
    dismissCallback: IndexedActionListener,
) : PopupWindow.OnDismissListener {
    val htmlContentObserver: Observer<String?> = htmlContentObserver
    val dismissPopWindow: Observer<Boolean> = dismissPopWindow
    val dismissCallback: Function1<Any?, Any?> = dismissCallback

    override fun onDismiss() {
        summarizeState.dismissed = true
        val view = viewRef.get()
        if (view != null) {
            val viewTreeObserver = view.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(GlobalLayoutListener(summarizeState, 1))
            }
        }
        // No coroutine scope is held here, so summary coroutines already launched keep running
        // after dismissal.
        viewModel.summaryLiveData.removeObserver(htmlContentObserver)
        viewModel.historyLiveData.removeObserver(dismissPopWindow)
        // The callback receives the URL before it is reset to empty.
        dismissCallback.invoke(summarizeState.url)
        summarizeState.url = ""
    }
}
