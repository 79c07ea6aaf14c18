package app.iaa

import ads.builder.IaaCallback
import ads.builder.IaaConfig
import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.google.firebase.messaging.p
import network.ActionLogTask
import org.json.JSONObject

/**
 * What a shown promotion dialog reports to: the app's callback, and the vendor's action log. A
 * silent showing is not logged.
 */
class DialogCallback(val callback: IaaCallback?, val silent: Boolean) {

    // The promotion with this url is on screen.
    fun onShown(context: Context, url: String, trackingParams: p?) {
        callback?.onUrlAction(url)
        logAction(context, "show", trackingParams)
    }

    // A link of the promotion was chosen; true when it was handled (the store opened).
    fun onClick(activity: Activity, view: WebView?, url: String, trackingParams: p?): Boolean {
        logAction(activity, "click", trackingParams)
        return (callback ?: IaaCallback(0)).shouldOverrideUrlLoading(activity, view, url)
    }

    fun onClose(context: Context, trackingParams: p?) {
        logAction(context, "close", trackingParams)
    }

    private fun logAction(context: Context, action: String, trackingParams: p?) {
        if (silent) return
        val iaaJson = IaaHelper.currentIaaJson ?: JSONObject()
        val payload = JSONObject(IaaConfig.baseParams(context))
        payload.put("action", action)
        payload.put("iaaId", iaaJson.optInt("id", -1))
        payload.put("name", trackingParams?.c ?: iaaJson.optString("name"))
        trackingParams?.let {
            payload.put("appFrom", it.d_3)
            payload.put("appTo", it.e)
            payload.put("variantName", it.f)
        }
        ActionLogTask().fetchConfig(context, payload, "https://api.primary.example/prod/iaastatistics/actionlog")
    }
}
