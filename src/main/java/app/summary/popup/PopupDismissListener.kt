/*
 * Tears down the chat popup on dismissal: it marks the summarize state dismissed, detaches the
 * layout listener, cancels the coroutine scope, unregisters four live data observers, then hands
 * the current URL to the dismiss callback and clears it.
 */
package app.summary.popup

import app.chatai.SummarizeState
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import app.webui.IndexedActionListener
import com.drasaren.news.viewmodal.ChatAIViewModal
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PopupDismissListener(
    val summarizeState: SummarizeState,
    val viewRef: WeakReference<View>,
    val scope: CoroutineScope,
    val viewModel: ChatAIViewModal,
    initialUrlObserver: ChatStateObserver,
    failObserver: LiveDataObserver,
    htmlContentObserver: SummarizeObserver,
    dismissPopWindow: LiveDataObserver,
    dismissCallback: IndexedActionListener,
) : PopupWindow.OnDismissListener {
    /**
     * removeObserver matches by instance, so these must be the same objects that were passed when
     * observing.
     */
    val initialUrlObserver: Observer<String> = initialUrlObserver
    val failObserver: Observer<Boolean> = failObserver
    val htmlContentObserver: Observer<String?> = htmlContentObserver
    val dismissPopWindow: Observer<Boolean> = dismissPopWindow
    val dismissCallback: Function1<Any?, Any?> = dismissCallback

    override fun onDismiss() {
        summarizeState.dismissed = true
        // The view is held weakly and may already be collected; in that case listener removal is
        // skipped.
        val view = viewRef.get()
        if (view != null) {
            val viewTreeObserver = view.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(GlobalLayoutListener(summarizeState, 0))
            }
        }
        // Cancels every coroutine running in this scope; a cancelled scope starts no new work.
        scope.cancel()
        viewModel.loadingLiveData.removeObserver(initialUrlObserver)
        viewModel.resultLiveData.removeObserver(failObserver)
        viewModel.summaryLiveData.removeObserver(htmlContentObserver)
        viewModel.historyLiveData.removeObserver(dismissPopWindow)
        // The URL is read before being cleared, so the callback receives the value that was shown.
        dismissCallback.invoke(summarizeState.url)
        summarizeState.url = ""
    }
}
