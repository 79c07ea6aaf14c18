/*
 * Runs the startup sequence. It calls InstallTimeRepository.getInstallTime and increments the
 * stored run count. On the first run it seeds the list of app ids to check from resources. It then
 * builds app stats and starts a server request whose response IaaResponseHandler handles. A flag
 * ensures the seeding happens only once, and later server responses may overwrite that list.
 */
package app.iaa

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import ads.builder.IaaCallback
import com.drasaren.android.news_tw.R
import installtime.InstallTimeRepository
import network.ServerTask
import org.json.JSONArray

suspend fun launchTask(activity: Activity, callback: IaaCallback?) {
    InstallTimeRepository.getInstallTime(activity)

    // Update Run Count
    val sharedPref = activity.getSharedPreferences(
        activity.getString(R.string.lib_shared_pref_name),
        Context.MODE_PRIVATE
    )
    sharedPref.edit {
        // The count defaults to 0 when absent, so the first launch stores 1.
        putInt(
            activity.resources.getString(R.string.pref_key_Run_Count),
            sharedPref.getInt(activity.resources.getString(R.string.pref_key_Run_Count), 0) + 1
        )
    }

    // load need check apps rules
    if (!sharedPref.getBoolean(activity.resources.getString(R.string.pref_key_IsProcessInstallApps), false)) {
        val defaultNeedCheckStringArray =
            activity.resources.getStringArray(R.array.need_check_app_ids)
        val jsonArray = JSONArray(defaultNeedCheckStringArray.toList())
        sharedPref.edit {
            putBoolean(
                activity.resources.getString(R.string.pref_key_IsProcessInstallApps),
                true
            )
            putString(activity.resources.getString(R.string.iaa_app_ids), jsonArray.toString())
        }
    }

    // If building stats throws, the function returns without contacting the server; the run count
    // and seeding are already saved by then.
    val stats = try {
        IaaHelper.buildAppStats(activity)
    } catch (e: Exception) {
        return
    }

    // Async Task
    ServerTask(IaaResponseHandler(activity, callback))
        .fetchIaaInfo(activity, stats, "https://acps-api.example/prod/client/getiaa")
}
