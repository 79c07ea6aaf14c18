package installtime

import com.flurry.sdk.a0_2
import com.mixerboxlabs.commonlib.IaaDetails

import ads.builder.IaaCallback
import app.iaa.IaaHelper
import app.util4.JsEventSender
import org.json.JSONObject

class IaaResultCallback(
    val serviceCallback: a0_2, val kind: Int
) : IaaCallback(0) {

    override fun onResult(iaaDetails: IaaDetails?) {

        when (this.kind) {

            0 -> {

                if (null != iaaDetails) {
                    val iaaJson = IaaHelper.currentIaaJson
                    if (null != iaaJson) {
                        a0_2.L(
                            iaaJson
                        )
                    }
                }

                // Replay the event that was queued while the page's script was not ready.
                val webView = JsEventSender.webView
                if (null != webView && webView.mHasPendingEvent) {
                    webView.mHasPendingEvent = false
                    val key = webView.mPendingAction.optString("key")
                    val installedApps = webView.mPendingAction.optJSONArray("installedApps")
                    webView.queueEvent(webView.mPendingAction.optJSONObject("extra"), key, installedApps)
                    webView.mPendingAction = JSONObject()
                }
            }

            else -> {

                if (iaaDetails != null) {
                    val iaaJson = IaaHelper.currentIaaJson

                    if (null != iaaJson) {
                        a0_2.L(
                            iaaJson
                        )
                    }
                }
            }
        }
    }
}
