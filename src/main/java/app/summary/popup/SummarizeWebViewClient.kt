/*
 * Drives the popup's web view: each page start hides the content layout, shows the web view and
 * resets the summarize state's page state to its start value, while page finish and URL loading
 * only log.
 */
package app.summary.popup

import app.chatai.SummarizeState
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drasaren.news.databinding.SummarizePopwindowViewBinding

class SummarizeWebViewClient(
    val binding: SummarizePopwindowViewBinding,
    val summarizeState: SummarizeState,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // Progress 100 means the page is fully loaded; earlier finish callbacks do not log.
        if (view.getProgress() == 100) {
            Log.d("tess_chat", "[SummarizePopupWindow]onPageFinished")
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // 8 and 0 are View.GONE and View.VISIBLE.
        binding.contentLayout.setVisibility(8)
        binding.webView.setVisibility(0)
        summarizeState.pageState = summarizeState.startPageState
        Log.d("tess_chat", "[SummarizePopupWindow]onPageStarted")
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Log.d("tess_de", "[SummarizePopupWindow]shouldOverrideUrlLoading url:" + url)
        // Returning false lets the web view load every URL itself.
        return false
    }
}
