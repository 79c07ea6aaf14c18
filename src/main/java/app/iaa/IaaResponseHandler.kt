/*
 * Handles the JSON results of two InternetHelper tasks and routes them into IaaHelper and shared
 * preferences. onIaaReceived passes its object straight to IaaHelper.handleIaa. onIaaInfoReceived
 * splits the response into three parts: the iaa section, whose history is saved and then handled;
 * an optional setting section, which is parsed, preloaded and stored, or reset when absent; and an
 * optional list of app ids to check. Every write goes to the preference file named by
 * lib_shared_pref_name, which launchTask also writes.
 */
package app.iaa

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import banner.BannerParameters
import ads.builder.IaaCallback
import com.drasaren.android.news_tw.R
import com.mixerboxlabs.commonlib.network.InternetHelper
import org.json.JSONObject
import promotion.PromotionParameters

internal class IaaResponseHandler(private val activity: Activity, private val callback: IaaCallback?) :
    InternetHelper.GetIAAWithIdTask.AsyncResponse,
    InternetHelper.GetIaaInfoTask.AsyncResponse {

    override fun onIaaReceived(jsonObject: JSONObject?) {
        IaaHelper.handleIaa(activity, jsonObject, callback)
    }

    override fun onIaaInfoReceived(jsonObject: JSONObject?) {
        // A null response leaves every stored preference unchanged, including the setting entries
        // that the else branch below would otherwise reset.
        if (jsonObject == null) return

        jsonObject.optJSONObject(activity.getString(R.string.iaa_json_name))?.let { iaaJsonData ->
            // save history array
            activity.getSharedPreferences(
                activity.getString(R.string.lib_shared_pref_name),
                Context.MODE_PRIVATE
            ).edit { putString(activity.getString(R.string.iaa_history_json_name), iaaJsonData.optString(activity.getString(R.string.iaa_history_json_name))) }

            // ready to prepare content
            IaaHelper.handleIaa(activity, iaaJsonData, callback)
        }

        val settingIaaJson = jsonObject.optJSONObject(activity.getString(R.string.setting_iaa_json_name))
        if (settingIaaJson != null) {
            // If parsing yields null, nothing is preloaded or written and the previous setting
            // values remain.
            IaaHelper.parseIaaParameters(settingIaaJson, activity)?.let { iaaParameters ->
                val sharedPrefs = activity.getSharedPreferences(
                    activity.getString(R.string.lib_shared_pref_name),
                    Context.MODE_PRIVATE
                )

                // A promotion is recorded as an image with no url and a banner as a non-image with
                // its url. Any other type returns from let before anything is preloaded or saved.
                val (isImage, url) = when (iaaParameters) {
                    is PromotionParameters -> {
                        Pair(true, null)
                    }

                    is BannerParameters -> {
                        Pair(false, iaaParameters.url)
                    }

                    else -> {
                        return@let
                    }
                }

                // Preload is called before the setting id and flags are written below.
                iaaParameters.preload(activity, sharedPrefs)
                sharedPrefs.edit {
                    // If success, need to parse and put setting_iaa_id/url,
                    putInt(activity.getString(R.string.pref_key_setting_iaa_id), settingIaaJson.optInt(activity.getString(R.string.iaa_id), -1))
                    putBoolean(activity.getString(R.string.pref_key_IsImageIaa), isImage)
                    putString(activity.getString(R.string.pref_key_setting_iaa_url), url)
                    putString(activity.getString(R.string.pref_key_setting_iaa_title), settingIaaJson.optString(activity.getString(R.string.iaa_title)))
                }
            }
        } else {
            // If not has setting_iaa, need to reset setting_iaa_id/url
            activity.getSharedPreferences(
                activity.getString(R.string.lib_shared_pref_name),
                Context.MODE_PRIVATE
            ).edit {
                // The image flag is not reset here, so it keeps the value from the last stored
                // setting.
                putInt(activity.getString(R.string.pref_key_setting_iaa_id), -1)
                putString(activity.getString(R.string.pref_key_setting_iaa_url), null)
                putString(activity.getString(R.string.pref_key_setting_iaa_title), null)
            }
        }

        // update need check install list if need
        if (jsonObject.has(activity.getString(R.string.need_check_install_apps))) {
            // The list is replaced only when the key is present, so its absence keeps the list
            // seeded by launchTask or saved from an earlier response.
            val appIds = jsonObject.optString(activity.getString(R.string.need_check_install_apps))
            val sp = activity.getSharedPreferences(
                activity.getString(R.string.lib_shared_pref_name),
                Context.MODE_PRIVATE
            )
            sp.edit { putString(activity.resources.getString(R.string.iaa_app_ids), appIds) }
        }
    }
}
