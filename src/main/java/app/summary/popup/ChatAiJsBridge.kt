/*
 * Lets page script put text on the device clipboard through a JSON message bridge, switching from
 * the JavaScript call's thread to a main-dispatcher coroutine for the clipboard work.
 */
package app.summary.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatAIJsBridge(
    val context: Context,
) {

    /**
     * Copies the "copy" field of the JSON message to the clipboard on the main thread.
     */
    @JavascriptInterface
    fun postMessage(token: String) {
        // Only parse errors are swallowed here; anything thrown inside the launched coroutine is
        // outside this block.
        runCatching {
            val json = JSONObject(token)
            // JavaScript interface calls arrive off the main thread, so the clipboard work is
            // posted to Dispatchers.Main.
            CoroutineScope(Dispatchers.Main).launch {
                if (json.has("copy")) {
                    val manager = context.getSystemService("clipboard") as ClipboardManager
                    // optString never returns null, so the empty-string fallback below is never
                    // used.
                    val text = json.optString("copy")
                    manager.setPrimaryClip(ClipData.newPlainText("chatAI", text ?: ""))
                }
            }
        }
    }
}
