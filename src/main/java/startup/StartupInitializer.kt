package startup

import ads.builder.IaaConfig
import android.app.Activity
import android.util.Log
import app.util4.JsEventSender
import com.mixerboxlabs.commonlib.network.InternetHelper
import installtime.InstallTimeRepository
import installtime.WebEventDispatcher
import network.ServerTask
import org.json.JSONObject

/**
 * The vendor library's start, before remote config is fetched: the install time is stored on the
 * first start, the installed apps are noted so promotions for them are skipped, the promo web view
 * and its commonLib bridge are made (the page it loads is the app's), and the device is registered
 * with the vendor backend. Runs on the main thread.
 */
object StartupInitializer : InternetHelper.RegisterTask.AsyncResponse {

    fun initialize(activity: Activity) {
        InstallTimeRepository.init(activity)

        IaaConfig.appList = ArrayList(activity.packageManager.getInstalledPackages(0).map { it.packageName })
        IaaConfig.appListMode = true

        if (JsEventSender.webView == null) {
            JsEventSender.webView = WebEventDispatcher(activity).also { it.setUpWebView() }
        }

        ServerTask(this).registerDevice(
            activity, JSONObject(IaaConfig.baseParams(activity)), "https://api.primary.example/prod/client/register"
        )
    }

    override fun onRegistered(response: JSONObject?) {
        Log.d("RegisterTask", "registered: $response")
    }
}
