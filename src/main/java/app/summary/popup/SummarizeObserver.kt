/*
 * Watches the view model's summary HTML and, for non-empty values, launches a coroutine in the
 * given scope: mode 0 runs SummarizeHtmlCoroutine and any other mode runs ShowSummaryCoroutine,
 * each given the HTML, view model, current URL and context.
 */
package app.summary.popup

import android.content.Context
import android.util.Log
import androidx.lifecycle.Observer
import com.drasaren.news.viewmodal.ChatAIViewModal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SummarizeObserver(
    val scope: CoroutineScope,
    val viewModel: ChatAIViewModal,
    val currentUrl: String,
    val context: Context,
    val mode: Int,
) : Observer<String?> {

    override fun onChanged(value: String?) {
        when (mode) {
            0 -> {
                if (!value.isNullOrEmpty()) {
                    Log.d("tess_chat", "[SummarizePopupWindow]htmlContentObserver ")
                    scope.launch(block = SummarizeHtmlCoroutine(value, viewModel, currentUrl, context))
                }
            }

            else -> {
                // Unlike mode 0, this logs every change, including null or empty ones, together
                // with whether the value was empty.
                Log.d("tess_chat", "[SummarizePopupWindow]htmlContentObserver show :" + value.isNullOrEmpty())
                if (!value.isNullOrEmpty()) {
                    scope.launch(block = ShowSummaryCoroutine(value, viewModel, currentUrl, context))
                }
            }
        }
    }
}
