package installtime

import org.json.JSONObject

class ScriptRunnable(
    val webView: WebEventDispatcher, val key: String?,
    val info: JSONObject?, val kind: Int
) : Runnable {

    override fun run() {

        when (this.kind) {
            0 -> {

                try {
                    this.webView.loadUrl("javascript:countByTrigger(" + JSONObject.quote(this.key) + ", " + this.info + ")")
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            else -> {

                try {
                    this.webView.loadUrl("javascript:didPerformActionByTrigger(" + JSONObject.quote(this.key) + ", " + this.info + ")")
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }
    }
}
