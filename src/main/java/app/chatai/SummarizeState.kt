package app.chatai

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.summary.popup.ChatAIJsBridge
import app.summary.popup.ChatAiJavascriptInterface
import app.summary.popup.ChatStateObserver
import app.summary.popup.LiveDataObserver
import app.summary.popup.PopupDismissListener
import app.summary.popup.SummarizeObserver
import app.summary.popup.SummarizeWebViewClient
import app.webui.IndexedActionListener
import com.drasaren.news.databinding.SummarizePopwindowViewBinding
import com.drasaren.news.ui.social.CommentToolbar
import com.drasaren.news.viewmodal.ChatAIViewModal
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The AI summary popup of the article browser: a web view between the header and the comment
 * toolbar that shows the chat page for the current article. The page talks back through two
 * bridges: "AiClient" ({"type":"dismiss"} closes the popup) and "ChatAI" ({"copy": text}).
 */
class SummarizeState {
    var popupWindow: PopupWindow? = null
    var dismissed = false
    var url = ""
    var pageState = 0
    var startPageState = 1

    @SuppressLint("SetJavaScriptEnabled")
    fun showPopup(
        context: Context,
        anchor: View,
        commentToolbar: CommentToolbar?,
        viewModel: ChatAIViewModal,
        url: String,
        accessToken: String,
        dismissCallback: IndexedActionListener,
    ) {
        dismissed = false
        // A new popup starts with no dismiss request and no failed save left from the last one
        viewModel.historyLiveData.value = false
        viewModel.resultLiveData.value = false
        val binding = SummarizePopwindowViewBinding.inflate(LayoutInflater.from(context))
        val darkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = SummarizeWebViewClient(binding, this)
        webView.addJavascriptInterface(ChatAiJavascriptInterface(viewModel), "AiClient")
        webView.addJavascriptInterface(ChatAIJsBridge(context), "ChatAI")

        val scope = CoroutineScope(Dispatchers.Main)
        val initialUrlObserver = ChatStateObserver(accessToken, darkMode, binding, viewModel)
        val failObserver = LiveDataObserver(this, 0)
        // Mode 0 saves the page HTML first; once saved, the chat page only needs loading
        val htmlContentObserver = SummarizeObserver(scope, viewModel, url, context, if (viewModel.saveEnabled) 0 else 1)
        val dismissPopWindow = LiveDataObserver(this, 1)

        // From the bottom of the header to the top of the comment toolbar
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val top = location[1] + anchor.height
        var bottom = context.resources.displayMetrics.heightPixels
        if (commentToolbar != null && commentToolbar.height > 0) {
            commentToolbar.getLocationOnScreen(location)
            bottom = location[1]
        }
        val height = if (bottom > top) bottom - top else ViewGroup.LayoutParams.WRAP_CONTENT

        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        popupWindow = window
        window.isOutsideTouchable = false
        window.setOnDismissListener(
            PopupDismissListener(
                this, WeakReference(anchor), scope, viewModel,
                initialUrlObserver, failObserver, htmlContentObserver, dismissPopWindow, dismissCallback
            )
        )
        viewModel.loadingLiveData.observeForever(initialUrlObserver)
        viewModel.resultLiveData.observeForever(failObserver)
        viewModel.summaryLiveData.observeForever(htmlContentObserver)
        viewModel.historyLiveData.observeForever(dismissPopWindow)
        window.showAsDropDown(anchor)
    }
}
