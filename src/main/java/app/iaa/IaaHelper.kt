/*
 * Turns an IAA JSON object into promotion or banner parameters, stores the resulting handler in
 * iaaController, and passes its details to a callback. handleIaa saves the IAA id and, for the
 * promotion type, the current run count and time. buildAppStats later reads those values back,
 * along with install time, history and launcher-app matches, into a stats JSON. parseIaaParameters
 * tries promotion fields first and banner fields second. In app-list mode, extractMarketId and
 * removeMatching suppress items whose store id names another app in IaaConfig.appList.
 * currentIaaJson and iaaController.target are shared state that each non-null handleIaa call
 * overwrites.
 */
package app.iaa

import app.util2.Delegate
import installtime.InstallTimeRepository

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import com.google.firebase.messaging.p
import com.drasaren.android.news_tw.R
import com.mixerboxlabs.commonlib.IaaDetails
import com.mixerboxlabs.commonlib.iaa.AbstractIaa

import ads.builder.IaaCallback
import ads.builder.IaaConfig
import banner.BannerDetails
import banner.BannerParameters
import promotion.PromotionDetails
import promotion.PromotionParameters

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object IaaHelper {
    /**
     * Set by handleIaa before parsing, so it holds the last JSON received even when no parameters
     * could be built from it.
     */
    var currentIaaJson: JSONObject? = null

    /**
     * handleIaa replaces its target on every call with a non-null JSON, setting it to null when
     * nothing valid was parsed or the item was blocked.
     */
    @JvmField
    val iaaController = Delegate(4, false)

    /**
     * Builds a new list and leaves the input untouched; e.g. value "a" with ["a","b","a"] gives
     * ["b"], and an empty input gives an empty result.
     */
    fun removeMatching(value: String, list: ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>()
        val it = list.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next != value) {
                result.add(next)
            }
        }
        return result
    }

    /**
     * Collects the base parameters plus local counters into one JSON object; LinkedHashMap keeps
     * the insertion order, and later puts overwrite base keys of the same name.
     */
    fun buildAppStats(context: Context): JSONObject {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences(
                context.getString(R.string.lib_shared_pref_name),
                Context.MODE_PRIVATE
            )

        val installTime: Long
        val lastIAATime: Long
        val installedApps = JSONArray()
        var appIdsJsonArray: JSONArray? = null
        // The launcher scan only runs outside app-list mode; otherwise installedApps stays empty
        // and appIdsJsonArray stays null, so needCheckInstallAppsSize is left out.
        if (!IaaConfig.appListMode) {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            try {
                // A missing preference defaults to "[]", which parses to an empty array and skips
                // the scan.
                val appIds = sharedPref.getString(context.getString(R.string.iaa_app_ids), "[]")
                appIdsJsonArray = JSONArray(appIds)
                val pm = context.packageManager
                val allApps = pm.queryIntentActivities(intent, 0)

                val jsonArraySize = appIdsJsonArray.length()
                if (jsonArraySize > 0) {
                    var i = 0
                    // Each stored id is matched against the launcher activities' process names;
                    // the break adds it at most once per id, but duplicate ids in the stored list
                    // still produce duplicate entries.
                    while (i < jsonArraySize) {
                        for (app in allApps) {
                            val packageName = app.activityInfo.processName
                            if (appIdsJsonArray.getString(i) == packageName) {
                                installedApps.put(packageName)
                                break
                            }
                        }
                        i++
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        installTime = InstallTimeRepository.installTime
        // These default to 0 until handleIaa has recorded a promotion.
        lastIAATime = sharedPref.getLong(context.getString(R.string.pref_key_Last_IAA_Time), 0)
        val runCount: Int = sharedPref.getInt(context.getString(R.string.pref_key_Run_Count), 0)
        val lastIaaRunCount: Int =
            sharedPref.getInt(context.getString(R.string.pref_key_Last_IAA_Run_Count), 0)
        val iaaHistoryJsonString = sharedPref.getString(
            context.getString(R.string.iaa_history_json_name),
            ""
        )

        // -1 means not set; only a value of 0 or more is added as settingIaaId.
        val forcedIaa: Int = sharedPref.getInt(context.getString(R.string.pref_key_setting_iaa_id), -1)

        val stats: MutableMap<String, Any?> = LinkedHashMap(
            IaaConfig.baseParams(
                context
            )
        )
        stats["installedApps"] = installedApps
        stats["installedTime"] = installTime
        // This is the number of ids that were checked, not the number of matches.
        appIdsJsonArray?.let { stats["needCheckInstallAppsSize"] = it.length() }
        stats["lastIAATime"] = lastIAATime
        stats["fewIAA"] = false
        // The key is the resource string itself; the value is the stored history text, or "" when
        // it has never been saved.
        stats[context.getString(R.string.iaa_history_json_name)] = iaaHistoryJsonString
        stats["runCount"] = runCount
        stats["lastIAARunCount"] = lastIaaRunCount
        if (forcedIaa >= 0) stats["settingIaaId"] = forcedIaa
        return JSONObject(stats)
    }

    fun extractMarketId(marketUrl: String): String? {
        if (marketUrl.startsWith("market://details?")) {
            val split = marketUrl.split("id=").toTypedArray()
            return split[1].substring(
                0,
                if (split[1].indexOf('&') == -1) split[1].length else split[1].indexOf('&')
            )
        }
        return null
    }

    /**
     * Returns promotion parameters when every required promotion field is non-blank after trimming
     * characters up to ' '. Otherwise it returns banner parameters if title and url are present,
     * and null if neither set is complete.
     */
    fun parseIaaParameters(
        jsonObject: JSONObject,
        context: Context
    ): AbstractIaa.IaaParameters? {
        var promParams: PromotionParameters? = null
        // All seven required strings must be present; the first blank one leaves promParams null,
        // and the banner fields are tried next.
        run {
            // Fields are only checked in trimmed form; the raw values are passed on
            val imageUrl =
                jsonObject.optString(context.getString(R.string.iaa_image_url))
            if (!imageUrl.trim { it <= ' ' }.isEmpty()) {
                val acceptIaaBtnText =
                    jsonObject.optString(context.getString(R.string.iaa_acceptBtnText))
                if (!acceptIaaBtnText.trim { it <= ' ' }.isEmpty()) {
                    val acceptIaaBtnTextColor =
                        jsonObject.optString(context.getString(R.string.iaa_acceptBtnTextColor))
                    if (!acceptIaaBtnTextColor.trim { it <= ' ' }.isEmpty()) {
                        val acceptIaaBtnBgColor =
                            jsonObject.optString(context.getString(R.string.iaa_acceptBtnBgColor))
                        if (!acceptIaaBtnBgColor.trim { it <= ' ' }.isEmpty()) {
                            val cancelIaaBtnTextColor =
                                jsonObject.optString(context.getString(R.string.iaa_cancelBtnTextColor))
                            if (!cancelIaaBtnTextColor.trim { it <= ' ' }.isEmpty()) {
                                val cancelIaaBtnBgColor =
                                    jsonObject.optString(context.getString(R.string.iaa_cancelBtnBgColor))
                                if (!cancelIaaBtnBgColor.trim { it <= ' ' }.isEmpty()) {
                                    val marketUrl =
                                        jsonObject.optString(context.getString(R.string.iaa_marketUrl))
                                    if (!marketUrl.trim { it <= ' ' }.isEmpty()) {
                                        // textStyle is null only when the key is absent; a present
                                        // but empty value passes through as "".
                                        val textStyle =
                                            if (jsonObject.has(context.getString(R.string.iaa_acceptBtnTextStyle)))
                                                jsonObject.optString(
                                                    context.getString(R.string.iaa_acceptBtnTextStyle)
                                                )
                                            else null
                                        // A missing or non-numeric size gives 0, and a missing
                                        // duration gives -1.
                                        val acceptBtnTextSize = jsonObject.optInt(
                                            context.getString(R.string.iaa_acceptBtnTextSize),
                                            0
                                        )
                                        val minDisplayDuration = jsonObject.optInt(
                                            context.getString(R.string.iaa_minDisplayDuration),
                                            -1
                                        )
                                        val autoOpenLanding = jsonObject.optBoolean(
                                            context.getString(R.string.iaa_autoRedirect),
                                            false
                                        )
                                        // The name, appFrom, appTo and variantName strings are
                                        // copied onto this object, with "" for any missing key.
                                        val trackingParams = p()
                                        trackingParams.c = jsonObject.optString(
                                            context.getString(R.string.iaa_name)
                                        )
                                        trackingParams.d_3 =
                                            jsonObject.optString(context.getString(R.string.iaa_appFrom))
                                        trackingParams.e =
                                            jsonObject.optString(context.getString(R.string.iaa_appTo))
                                        trackingParams.f =
                                            jsonObject.optString(context.getString(R.string.iaa_variantName))
                                        promParams = PromotionParameters(
                                            imageUrl,
                                            acceptIaaBtnText,
                                            acceptIaaBtnTextColor,
                                            acceptIaaBtnBgColor,
                                            cancelIaaBtnTextColor,
                                            cancelIaaBtnBgColor,
                                            marketUrl,
                                            textStyle,
                                            acceptBtnTextSize,
                                            minDisplayDuration,
                                            autoOpenLanding,
                                            trackingParams
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (promParams != null) return promParams
        // For a banner, the url is passed on trimmed but the title is passed raw, and each header
        // colour is null when its key is absent.
        run {
            val title = jsonObject.optString(context.getString(R.string.iaa_title))
            if (!title.trim { it <= ' ' }.isEmpty()) {
                val urlString =
                    jsonObject.optString(context.getString(R.string.iaa_url)).trim { it <= ' ' }
                if (!urlString.isEmpty()) {
                    val textColor =
                        if (jsonObject.has(context.getString(R.string.iaa_headerTextColor)))
                            jsonObject.optString(context.getString(R.string.iaa_headerTextColor))
                        else null
                    val bgColor =
                        if (jsonObject.has(context.getString(R.string.iaa_headerBgColor)))
                            jsonObject.optString(
                                context.getString(R.string.iaa_headerBgColor)
                            )
                        else null
                    val closeBtnColor =
                        if (jsonObject.has(context.getString(R.string.iaa_headerCloseBtnColor)))
                            jsonObject.optString(
                                context.getString(R.string.iaa_headerCloseBtnColor)
                            )
                        else null
                    return BannerParameters(urlString, title, textColor, bgColor, closeBtnColor)
                }
            }
        }
        return null
    }

    /**
     * Takes care of the iaa preferences of the given iaa type and stores the resulting
     * handler in iaaController.
     *
     * @param jsonObject a jsonObject stored all properties after being parsed.
     */
    fun handleIaa(context: Context, jsonObject: JSONObject?, callback: IaaCallback?) {
        // A null JSON returns before any preference, shared state or callback is touched.
        if (jsonObject == null) return

        // The id is saved before parsing, so it is stored even if the item is later blocked or
        // unparseable; a missing id stores -1.
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE).edit()
        val id = jsonObject.optInt(context.getString(R.string.iaa_id), -1)
        editor.putInt(context.getString(R.string.pref_key_IAA_id), id)
        editor.apply()
        val sharedPref = context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE)
        val editor2 = sharedPref.edit()

        val iaaType = jsonObject.optString(context.getString(R.string.iaa_type))
        // This check uses only the type field; e.g. a "promotion"-typed JSON that only has banner
        // fields still records the run count and time read later by buildAppStats.
        if (context.getString(R.string.iaa_type_promotion) == iaaType) {
            val currentTimeMillis = System.currentTimeMillis()
            val count = sharedPref.getInt(context.getString(R.string.pref_key_Run_Count), 0)
            editor2.putInt(context.getString(R.string.pref_key_Last_IAA_Run_Count), count)
            editor2.putLong(context.getString(R.string.pref_key_Last_IAA_Time), currentTimeMillis)
        }
        editor2.apply()


        currentIaaJson = jsonObject

        val prefs = parseIaaParameters(jsonObject, context)

        // Both halves stay null unless a non-blocked parameter set is produced.
        var result: Pair<Any?, Any?> = Pair(null, null)

        prefs?.let { params ->

            val iaaId = jsonObject.optInt(context.getString(R.string.iaa_id), -1)
            val iaaType = jsonObject.optString(
                context.getString(R.string.iaa_type),
            )
            // A blocked or unknown parameter type gives null here, and the elvis turns it into an
            // empty pair.
            result = when (params) {
                is PromotionParameters -> {
                    var needBlock = false
                    // Blocking in app-list mode: with appList [own package, "com.x"], a promotion
                    // for "com.x" is dropped, while one for this app's own package is kept,
                    // because removeMatching removes it first.
                    if (IaaConfig.appListMode) {
                        val marketId = extractMarketId(params.marketUrl)
                        if (marketId != null) {
                            needBlock = removeMatching(context.packageName, IaaConfig.appList).contains(marketId)
                        }
                    }
                    if (needBlock) {
                        null
                    } else {
                        val promotionParameters = params as PromotionParameters
                        Pair(PromotionDetails(promotionParameters), DefaultIaaDetails())
                    }
                }
                is BannerParameters -> {
                    // The banner path uses the same blocking rule, applied to its url.
                    var needBlock = false
                    if (IaaConfig.appListMode) {
                        val marketId = extractMarketId(params.url)
                        if (marketId != null) {
                            needBlock = removeMatching(context.packageName, IaaConfig.appList).contains(marketId)
                        }
                    }
                    val bannerParameters = params as BannerParameters
                    if (needBlock) {
                        null
                    } else {
                        Pair(BannerDetails(bannerParameters), DefaultIaaDetails())
                    }
                }
                else -> null
            } ?: Pair(null, null)
        }

        // handler is null whenever parsing failed or the item was blocked, and the controller's
        // target is then cleared.
        val handler = result.first as DismissibleDialog?
        val details = result.second as IaaDetails?
        iaaController.target = handler

        // The callback is still invoked in the failure cases, with null details.
        callback?.onResult(details)

        // A failure is only logged; the caller learns of it through the null details it received.
        if (handler == null) {
            Log.e("IaaManager", "handleIaa without valid iaa parameters, jsonObject = $jsonObject")
        }
    }
}
