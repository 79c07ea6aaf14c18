package installtime

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import com.flurry.sdk.a0_2

import ads.builder.IaaCallback
import app.news.work.StorageTask
import org.json.JSONArray
import org.json.JSONObject

class WebEventDispatcher(context: Context) : WebView(context) {

    var mPendingAction: JSONObject = JSONObject()
    var mHasPendingEvent: Boolean = false

    var mJavascriptReady: Boolean = false

    // Sends the event to the page, or stores it until the page's script is ready.
    fun queueEvent(extra: JSONObject?, key: String?, installedApps: JSONArray?) {
        if (mJavascriptReady) {
            val activity = this.context as Activity
            activity.runOnUiThread(
                StorageTask(
                    this,
                    key,
                    installedApps,
                    extra,
                    4
                )
            )
        } else {
            mHasPendingEvent = true
            mPendingAction.put("key", key)
            mPendingAction.put("installedApps", installedApps)
            mPendingAction.put("extra", extra)
        }
    }

    fun setUpWebView() {
        clearHistory()
        clearCache(true)

        val webSettingStorage = settings
        webSettingStorage.javaScriptEnabled = true
        webSettingStorage.loadWithOverviewMode = true
        webSettingStorage.useWideViewPort = true
        webSettingStorage.setSupportZoom(true)
        webSettingStorage.builtInZoomControls = true
        webSettingStorage.displayZoomControls = false
        webSettingStorage.defaultTextEncodingName = "UTF-8"
        webSettingStorage.domStorageEnabled = true
        webSettingStorage.databaseEnabled = true
        webSettingStorage.setAppCacheEnabled(false)
        webSettingStorage.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettingStorage.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettingStorage.setMediaPlaybackRequiresUserGesture(false)
        WebView.setWebContentsDebuggingEnabled(true)

        webViewClient = IaaCallback(1)

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        val activity = this.context as Activity

        addJavascriptInterface(JsBridge(activity, a0_2(11)), "commonLib")
    }

    override fun destroy() {
        loadUrl("about:blank")
        super.destroy()
    }
}
