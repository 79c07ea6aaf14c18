package ads.builder

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.util4.JsEventSender
import java.util.Locale

/**
 * The vendor library's settings and the parameters every vendor request carries.
 */
object IaaConfig {

    // The country promotions are chosen for, in place of the phone's; null keeps the phone's.
    @JvmField
    var country: String? = null

    // When set, the app itself skips promotions for the apps in appList (the installed ones)
    // instead of sending the installed apps to the server.
    @JvmField
    var appListMode = false

    @JvmField
    var appList = ArrayList<String>()

    // The app's version code, or def when it cannot be read.
    fun getVersionCode(def: Int, context: Context): Int {
        return try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            def
        }
    }

    fun baseParams(context: Context): Map<String, Any?> {
        return linkedMapOf(
            "uuid" to JsEventSender.getUuid(context),
            "appId" to context.packageName,
            "versionCode" to getVersionCode(0, context),
            "os" to "android",
            "osVersion" to Build.VERSION.SDK_INT,
            "country" to JsEventSender.getCountryCode(context),
            "language" to Locale.getDefault().language
        )
    }

    // The body of the remote config request.
    fun buildRequestParams(activity: Activity): Map<String, Any?> {
        return baseParams(activity)
    }
}
