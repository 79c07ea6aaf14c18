/*
 * Handles dismiss messages from page script: each message is parsed as JSON, and a type of
 * "dismiss" posts true to the view model's history live data.
 */
package app.summary.popup

import android.webkit.JavascriptInterface
import com.drasaren.news.viewmodal.ChatAIViewModal
import org.json.JSONException
import org.json.JSONObject

class ChatAiJavascriptInterface(
    val viewModel: ChatAIViewModal
) {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(token: String) {
        // Malformed JSON throws JSONException out of this bridge call.
        val json = JSONObject(token)
        if (json.has("type") && json.get("type") == "dismiss") {
            viewModel.historyLiveData.postValue(true)
        }
    }
}
