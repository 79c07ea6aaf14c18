/*
 * Observes the view model's loading live data as an initial URL, loads it into the popup's web
 * view with the access token and dark-mode flag when a token exists, then resets that live data to
 * an empty string.
 */
package app.summary.popup

import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.Observer
import com.drasaren.news.databinding.SummarizePopwindowViewBinding
import com.drasaren.news.viewmodal.ChatAIViewModal

/**
 * Loads the initial URL into the web view, adding the access token when one is present.
 */
class ChatStateObserver(
    val accessToken: String,
    val darkMode: Boolean,
    val binding: SummarizePopwindowViewBinding,
    val viewModel: ChatAIViewModal,
) : Observer<String> {
    override fun onChanged(value: String) {
        // Blank values are skipped, so the reset below, which notifies this observer again, does
        // not trigger a second load.
        if (value.isNotBlank()) {
            Log.d("tess_chat", "[SummarizePopupWindow]initialUrlObserver :" + value)
            val webView = binding.webView
            if (accessToken.length > 0) {
                // The value must already carry a query string; for example, x?a=1 with token T and
                // dark mode becomes x?a=1&mbid_access_token=T&darkmode=true.
                var initialUrl = value + "&mbid_access_token=" + accessToken
                if (darkMode) {
                    initialUrl = initialUrl + "&darkmode=true"
                }
                CookieManager.getInstance().setCookie(initialUrl, "access_token=" + accessToken)
                webView.loadUrl(initialUrl)
            } else {
                webView.loadUrl(value)
            }
            viewModel.loadingLiveData.setValue("")
        }
    }
}
