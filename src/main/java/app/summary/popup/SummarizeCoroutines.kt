package app.summary.popup

import android.content.Context
import app.viewmodel.tasks.ChatUrlBuilder
import app.viewmodel.tasks.SaveHtmlBlock
import com.drasaren.news.viewmodal.ChatAIViewModal
import kotlinx.coroutines.CoroutineScope

/**
 * The page HTML arrived while the popup is open: the chat key is made from the page's url, the
 * HTML is saved under it, and then the chat page is loaded.
 */
class SummarizeHtmlCoroutine(
    val html: String,
    val viewModel: ChatAIViewModal,
    val currentUrl: String,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first build sets the key the HTML is saved under; once saved, the page is loaded again
        val builder = ChatUrlBuilder(viewModel, currentUrl)
        builder.build()
        if (viewModel.saveEnabled) {
            SaveHtmlBlock(html, viewModel, currentUrl, context).save()
            builder.build()
        }
    }
}

/**
 * The page HTML is already there: the chat page for the current url is loaded.
 */
class ShowSummaryCoroutine(
    val html: String,
    val viewModel: ChatAIViewModal,
    val currentUrl: String,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChatUrlBuilder(viewModel, currentUrl).build()
    }
}

/** What the highlight popup's dismiss callback receives: true once its confirm button was tapped. */
object DismissDefaults {
    @JvmField
    var value: Boolean = false
}
