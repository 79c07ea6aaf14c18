/*
 * Collects app-wide helpers for settings, persisted state and analytics, reading stored state from
 * SharedPreferences and the AppContextHolder objects rather than holding any of its own apart from
 * two lazily created background Handlers. Files are read through readFileText and parsed into
 * JSON, with fixed fallbacks when parsing fails. Settings use a lazily loaded JSONObject on
 * app.social.AppContextHolder, while preferences and store objects come from the imported news.ui
 * holder. Every log helper funnels into logEvent, which enriches the params map and sends it to
 * the Kibana request and then, when possible, to Flurry and Firebase. WebView startup helpers set
 * a per-process data directory and clear a stale lock file.
 */
package app.social

import analytics.AnalyticsAvailability
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.webkit.WebView
import news.ui.AppContextHolder
import com.flurry.sdk.U1_2
import com.google.android.gms.internal.measurement.U_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.SocialBlockList
import com.drasaren.news.protocal.request.KibanaRequest
import com.drasaren.news.utils.StorageUtils
import com.google.gson.JsonParser
import app.news.work.StorageTask
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Stateless apart from storageHandler and the handler kept in LocalDataCache, both created on
 * first use.
 */
object AppDataUtils {

    /**
     * Persists game-center credentials and mirrors each written value into store.e, so later reads
     * of the store match the preferences without reloading.
     */
    @JvmStatic
    fun saveGameCenterState(token: String?, username: String?, password: String?, syncCheck: String?) {
        // With every argument null there is nothing to write, so no editor is opened.
        if (token == null && username == null && password == null && syncCheck == null) return
        
        val components = AppContextHolder.prefs
        val editor = components.sharedPreferences.edit()
        
        if (token != null) {
            editor.putString("sp-key-game-center-token", token)
            components.store.e.token = token
        }
        
        if (username != null) {
            editor.putString("sp-key-game-center-username", username)
            // The password is written only together with a non-null username; a null password
            // passed with a username is written as null too.
            editor.putString("sp-key-game-center-password", password)
            val gameCenterState = components.store.e
            gameCenterState.username = username
            gameCenterState.password = password
        }
        
        if (syncCheck != null) {
            editor.putString("sp-key-game-center-sync-check", syncCheck)
            components.store.e.syncCheck = syncCheck
        }
        
        // apply() commits asynchronously, so the in-memory store.e values are updated before the
        // disk write completes.
        editor.apply()
    }
    
    /**
     * Frees the webview_data.lock file under app_webview plus the suffix, for example
     * app_webview_com.example:remote for a secondary process and plain app_webview for the main
     * one.
     */
    fun clearWebViewLock(context: Context, webviewSuffix: String) {
        val lockFile = File(context.dataDir.absolutePath + "/app_webview" + webviewSuffix + "/webview_data.lock")
        if (lockFile.exists()) {
            try {
                val randomAccessFile = RandomAccessFile(lockFile, "rw")
                // tryLock returns a lock when no other process holds one; that lock is released at
                // once, leaving the file as it was.
                val lockTmp = randomAccessFile.channel.tryLock()
                if (lockTmp != null) {
                    lockTmp.close()
                } else if (lockFile.delete()) {
                    // the lock is held elsewhere: replace the lock file
                    try {
                        if (!lockFile.exists()) lockFile.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                randomAccessFile.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // When opening or locking the file throws, the same delete-and-recreate step is
                // used, leaving an empty lock file in place.
                if (lockFile.exists() && lockFile.delete()) {
                    try {
                        if (!lockFile.exists()) lockFile.createNewFile()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Runs work on one shared background looper, so posted runnables execute one at a time in the
     * order they were posted.
     */
    fun runOnLocalDataThread(runnable: Runnable) {
        if (LocalDataCache.handler == null) {
            val localDataThread = HandlerThread("LocalDataHandlerThread")
            localDataThread.start()
            LocalDataCache.handler = Handler(localDataThread.looper)
        }
        // The handler is set just above when it was missing, so the non-null assertion holds on
        // this path.
        LocalDataCache.handler!!.post(runnable)
    }
    
    /**
     * Writes content to filename off the main thread through StorageTask, passing the listener on;
     * tasks run in posting order on the single StorageUtilsThread.
     */
    @JvmStatic
    fun runStorageTask(context: Context, filename: String, content: String, listener: StorageUtils.OnFinishedListener?) {
        val storageTask = StorageTask(filename, context, content, listener, 2)
        // The thread and handler are created on the first call and kept in storageHandler for
        // every later one.
        if (storageHandler == null) {
            val storageThread = HandlerThread("StorageUtilsThread")
            storageThread.start()
            storageHandler = Handler(storageThread.looper)
        }
        storageHandler?.post(storageTask)
    }

    /**
     * Renders each byte as two lowercase hex digits, for example bytes 10 and -1 become "0aff".
     */
    fun ByteArray.bytesToHex(): String = buildString {
        for (byte in this@bytesToHex) {
            // Masking with 0xFF turns negative bytes into 0..255 before conversion, so -1 gives
            // "ff" rather than a sign-extended value.
            val hexString = Integer.toHexString(byte.toInt() and 0xFF)
            if (hexString.length == 1) append("0")
            append(hexString)
        }
    }

    /**
     * A missing or unreadable file makes readFileText return an empty string, which JSONObject
     * rejects, so the caller then gets an empty comments and users object.
     */
    fun loadSocialBlacklist(context : Context) : JSONObject {
        val data = readFileText(context, "mb-news-social-blacklist.json")
        return try {
            JSONObject(data)
        } catch (e: JSONException) {
            e.printStackTrace()
            JSONObject("{\"comments\":[],\"users\":[]}")
        }
    }

    /**
     * Parses the cached blacklist JSON into a new SocialBlockList on every call, so callers can
     * change the result without touching the shared cache.
     */
    fun getSocialBlockList(context : Context): SocialBlockList {
        // the blacklist the reports and blocks append to (SeenItemCache.prefsCache), under their lock
        synchronized(SeenItemCache.cacheLock) {
            // The file is read only once per process; later calls reuse the cached JSONObject held
            // in SeenItemCache.
            if (SeenItemCache.prefsCache == null)
                SeenItemCache.prefsCache = loadSocialBlacklist(context)
            try {
                // Converting through the JSON text lets Gson map the org.json object onto the
                // SocialBlockList fields.
                return Gson().fromJson(SeenItemCache.prefsCache.toString(), SocialBlockList::class.java) as SocialBlockList
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return SocialBlockList()
        }
    }

    /**
     * Returns the whole file from app-private storage, or an empty string for a null context, a
     * missing file or a read error.
     */
    @JvmStatic
    fun readFileText(context : Context?, filename : String) : String {
        context ?: return ""
        try {
            context.openFileInput(filename)?.use {
                val input = InputStreamReader(it)
                val reader = BufferedReader(input)
                val sb = StringBuilder()
                // Each line is appended after a newline, so a file holding "a" then "b" yields
                // "\na\nb"; the leading newline is harmless to JSON parsing.
                while (reader.readLine()?.apply {
                        sb.append("\n")
                        sb.append(this)} != null);
                return sb.toString()
            }
        } catch (e : FileNotFoundException) {
            Log.e("debug-storage", "$filename not found/ $e")
        } catch (e : IOException) {
            Log.e("debug-storage", "$filename read failed/ $e")
        }
        return ""
    }

    /**
     * Falls back to an empty items array when the seen-item file is absent or not valid JSON.
     */
    fun loadSeenItemList(context : Context?) : JSONObject {
        val data = readFileText(context, "mb-news-seenItemList.json")
        try {
            return JSONObject(data)
        } catch (e : JSONException) {
            e.printStackTrace()
        }
        return JSONObject("{\"items\":[]}")
    }
    
    /**
     * Returns the browsed entries stored for postId under sp-key-browsed-history, parsed by Gson
     * as a list of strings.
     */
    fun getBrowsedHistory(postId: String): List<*>? {
        val components = AppContextHolder.prefs
        val prefs = components.sharedPreferences
        val stringPrefsHistory = prefs.getString("sp-key-browsed-history", "")
        var jsonObject: JSONObject? = JSONObject()
        try {
            jsonObject = JSONObject(stringPrefsHistory)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var historyPrefsArray = jsonObject?.optJSONArray(postId)
        if (historyPrefsArray == null) {
            historyPrefsArray = JSONArray()
            jsonObject = JSONObject()
            try {
                jsonObject.put(postId, historyPrefsArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            components.sharedPreferences
                .edit().putString("sp-key-browsed-history", jsonObject.toString()).apply()
        }
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds an
        // ArrayList of String.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(historyPrefsArray.toString(), listType)
    }
    
    @JvmStatic
    fun logLoginClose(context: Context?, from: String?, page: String?, fastpast: Boolean) {
        Log.v("Analytic", "logLoginClose $from $page $fastpast")
        val params = ArrayMap<String, Any?>()
        params["page"] = page
        params["from"] = from
        params["fastpast"] = fastpast
        logEvent(context, "loginPageClose", params)
    }
    
    @JvmStatic
    fun logLoginReaction(context: Context?, from: String?, page: String?, inputEmail: String, reaction: String?, fastpast: Boolean) {
        Log.v("Analytic", "logLoginReaction $from $page $fastpast $inputEmail $reaction")
        val params = ArrayMap<String, Any?>()
        params["page"] = page
        params["from"] = from
        params["email"] = inputEmail
        params["reaction"] = reaction
        params["fastpast"] = fastpast
        logEvent(context, "loginPageReaction", params)
    }
    
    /**
     * The email string is forwarded as an event parameter, so it reaches every destination
     * logEvent sends to.
     */
    @JvmStatic
    fun logLoginShow(context: Context?, from: String?, page: String?, email: String, fastpast: Boolean) {
        Log.v("Analytic", "logLoginShow $from $page $fastpast $email")
        val params = ArrayMap<String, Any?>()
        params["page"] = page
        params["from"] = from
        params["email"] = email
        params["fastpast"] = fastpast
        logEvent(context, "loginPageShow", params)
    }
    
    @JvmStatic
    fun logMagazineSubscribe(id: String, title: String, from: String) {
        Log.v("Analytic", "logMagazineSubscribe $id $title $from")
        val params = ArrayMap<String, Any?>()
        params["sourceId"] = id
        params["title"] = title
        params["from"] = from
        // Passing a null context means this event reaches Kibana and Flurry but skips the Firebase
        // branch in logEvent.
        logEvent(null, "subscribeMagazine", params)
    }
    
    @JvmStatic
    fun logMagazineUnsubscribe(id: String, title: String, from: String) {
        Log.v("Analytic", "logMagazineUnSubscribe $id $title $from")
        val params = ArrayMap<String, Any?>()
        params["sourceId"] = id
        params["title"] = title
        params["from"] = from
        logEvent(null, "unsubscribeMagazine", params)
    }

    /**
     * Adds app and device fields to params, sends the event as a Kibana log request, then tries
     * Flurry and Firebase, each inside its own try so one failure does not stop the rest.
     */
    @JvmStatic
    fun logEvent(context: Context?, key: String, params: MutableMap<String, out Any?>?) {
        // Matching is case-sensitive: "like" and "Like" are both listed, but "comment" in lower
        // case does not trigger this verbose log.
        if (params != null && (key.contains("register") || key.contains("click") || key.contains("like") || key.contains("Like") || key.contains("Comment") || key.contains("reply") || key.contains("report") || key.contains("read"))) {
            Log.v("AnalyticOrg", "log $key $params")
        }
        
        // Java callers hand in maps of strings; the app fields below are added to the same map.
        @Suppress("UNCHECKED_CAST")
        val params2 = (params ?: ArrayMap<String, Any?>()) as MutableMap<String, Any?>
        
        val components = AppContextHolder.prefs
        val deviceInfo = components.store.c
        // These fields are written into the caller's own map when one is given, so the caller sees
        // them afterwards and they overwrite any same-named keys.
        params2["mobile"] = 2
        params2["appId"] = "com.example.android.news_tw"
        params2["appVer"] = 202
        params2["uuid"] = deviceInfo.uuid
        params2["groupId"] = deviceInfo.groupId
        params2["firstLaunch"] = deviceInfo.firstLaunch
        params2["locale"] = deviceInfo.locale
        params2["deviceId"] = deviceInfo.deviceId
        params2["sessionCount"] = deviceInfo.sessionCount
        params2["openTimeCount"] = deviceInfo.openTimeCount
        // Whole days since first launch by integer division of seconds, for example 200000 seconds
        // gives 2.
        params2["onDay"] = (System.currentTimeMillis() / 1000 - deviceInfo.firstLaunch) / 86400
        
        val request = KibanaRequest(key, params2)
        // The Kibana request carries the full enriched map and is sent before the third-party
        // tools, regardless of their state.
        ClientProxy.instance(components.context).sendRequest(MbNewsRequest.KIBANA_LOG, request)
        
        try {
            val available = AnalyticsAvailability.isAvailable()
            var sessionActive = false
            if (available) {
                com.flurry.sdk.f.m()
                if (!com.flurry.sdk.f.k.get()) {
                    kotlin.collections.u_2.g(2, "Invalid call to isSessionActive. Flurry is not initialized")
                } else {
                    sessionActive = U1_2.a().k.n.get()
                }
            }
            // Flurry gets only the event name with appId and appVer, not params2, and only when
            // AnalyticsAvailability and the preceding session check both allow it.
            if (sessionActive) {
                val flurryParams = ArrayMap<String, String>()
                flurryParams["appId"] = "com.example.android.news_tw"
                flurryParams["appVer"] = 202.toString()
                if (AnalyticsAvailability.isAvailable()) {
                    if (key == null) {
                        kotlin.collections.u_2.h("String eventId passed to logEvent was null.")
                    } else {
                        com.flurry.sdk.f.m().l(key, 2, flurryParams, false, false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Firebase needs a context for its instance, so events logged with a null context are not
        // sent there.
        if (context != null) {
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                // Values of types toBundle does not handle are dropped from the Firebase event but
                // remain in the Kibana one.
                val bundle = params2.toBundle()
                val measurement = firebaseAnalytics.a
                measurement.b(U_2(measurement, null, key, bundle, false))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        Log.v("debug-trace", "$key/$params2".toString())
    }
    
    // Extension function to convert Kotlin Map to Android Bundle
    fun Map<String, Any?>.toBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in this) {
            // Only String, Int, Long, Double, Boolean and Char values are copied; null, Float,
            // collections and other types are silently left out.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Char -> bundle.putChar(key, value)
            }
        }
        return bundle
    }
    
    /**
     * Describes the app and install for request bodies, reading the same store.c values that
     * logEvent uses.
     */
    @JvmStatic
    fun buildAppInfoJson(): JSONObject {
        val json = JSONObject()
        val ts = System.currentTimeMillis() / 1000
        json.put("appId", "com.example.android.news_tw")
        json.put("appVersion", 202)
        val deviceInfo = AppContextHolder.prefs.store.c
        json.put("installedTime", deviceInfo.firstLaunch)
        json.put("platform", "android")
        json.put("uuid", deviceInfo.uuid)
        json.put("locale", deviceInfo.locale)
        json.put("groupId", deviceInfo.groupId)
        json.put("firstLaunch", deviceInfo.firstLaunch)
        // Unlike logEvent, onDay is stored here as a string, for example "2".
        json.put("onDay", ((ts - deviceInfo.firstLaunch) / 86400).toString())
        return json
    }
    
    /**
     * Tags a coupon click with the tab values held in store.d.
     */
    @JvmStatic
    fun buildCouponClickJson(couponInfo: String): JSONObject {
        val json = JSONObject()
        val baseInfo = AppContextHolder.prefs.store.d
        json.put("tab", baseInfo.prefsKey)
        json.put("tabPage", baseInfo.prefsJson)
        json.put("clickType", "coupon")
        json.put("itemInfo", couponInfo)
        return json
    }
    
    /**
     * Reads a setting from the shared settings JSON, loading it from the "settings" preference
     * while the in-memory object is empty.
     */
    @JvmStatic
    fun getSettingOrDefault(key: String, type: String): Any {
        // An empty object also triggers this reload, so the preference is parsed again on every
        // call until at least one setting exists.
        if (app.social.AppContextHolder.sharedJson.length() == 0)
            app.social.AppContextHolder.sharedJson = JSONObject((AppContextHolder.prefs.settingsPreferences as SharedPreferences).getString("settings", JSONObject().toString()))
        return if (app.social.AppContextHolder.sharedJson.has(key)) {
            app.social.AppContextHolder.sharedJson.opt(key)
        } else {
            // Missing keys get a zero or empty value of the requested type; any unknown type
            // string falls back to an empty string.
            when (type) {
                "float" -> 0f
                "array" -> arrayListOf<Any>()
                "int" -> 0
                else -> ""
            }
        }
    }

    /**
     * Fills in tab, page and news fields on the given object, or on a new one when it is null.
     */
    @JvmStatic
    fun buildNewsEventJson(json: JSONObject?, from: String, newsInfo: String): JSONObject {
        // A non-null argument is changed in place and returned, so callers holding it see the
        // added fields.
        val json = if (json == null) JSONObject() else json
        val baseInfo = AppContextHolder.prefs.store.d
        json.put("tab", baseInfo.prefsKey)
        json.put("tabPage", baseInfo.prefsJson)
        json.put("inPage", "news")
        json.put("from", from)
        json.put("newsInfo", newsInfo)
        return json
    }
    
    /**
     * Changes only the in-memory settings JSON, loading it first if empty, then posts
     * TagSyncTask(1) for the follow-up work.
     */
    @Throws(JSONException::class)
    fun saveSetting(value: Any?, key: String) {
        if (app.social.AppContextHolder.sharedJson.length() == 0)
            app.social.AppContextHolder.sharedJson = JSONObject((AppContextHolder.prefs.settingsPreferences as SharedPreferences).getString("settings", JSONObject().toString()))
        app.social.AppContextHolder.sharedJson.put(key, value).toString()
        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, such as the main thread.
        Handler().post(TagSyncTask(1))
    }

    /**
     * Returns null when the coupon-settings preference is empty or cannot be parsed as a JSON
     * object.
     */
    @JvmStatic
    fun getCouponSettings(): com.google.gson.JsonObject? {
        val prefs = AppContextHolder.prefs.sharedPreferences
        val stringPrefsHistory = prefs.getString("sp-key-coupon-settings", "")
        return if (!stringPrefsHistory.isNullOrEmpty()) {
            try {
                JsonParser.parseString(stringPrefsHistory).getAsJsonObject()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else
            null
    }

    /**
     * Lists the package name of each activity that appears in the launcher, so a package with two
     * launcher activities is listed twice.
     */
    @JvmStatic
    fun getLauncherPackages(context: Context?): JSONArray {
        try {
            context ?: return JSONArray()
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Returns an empty array when the context is null or the query throws, and skips any
            // entry whose package name cannot be read.
            val pkgAppsList = context.packageManager.queryIntentActivities(mainIntent, 0)
            val pkgAppsArray = JSONArray()
            for (resolveInfo in pkgAppsList) {
                try {
                    pkgAppsArray.put(resolveInfo.activityInfo.packageName)
                } catch (e: Exception) {}
            }
            return pkgAppsArray
        } catch (e: Exception) { }
        return JSONArray()
    }

    /**
     * Maps each news title to its _id, where every array element is a JSON string that is parsed
     * into an object.
     */
    @JvmStatic
    fun buildTitleIdMap(simpleNewsList: JSONArray): JSONObject {
        try {
            val titleIdArray = JSONObject()
            for (i in 0..<simpleNewsList.length()) {
                try {
                    // Elements that fail to parse are skipped, and a repeated title keeps the _id
                    // of its last occurrence.
                    titleIdArray.put(JSONObject(simpleNewsList.getString(i)).opt("title")?.toString(), JSONObject(simpleNewsList.getString(i)).opt("_id")?.toString())
                } catch (e: Exception) { }
            }
            return titleIdArray
        } catch (e: Exception) { }
        return JSONObject()
    }

    /**
     * Adds an encoded title parameter unless the url already has one, so calling it twice does not
     * duplicate it.
     */
    fun appendTitleParam(url: String, title: String): String {
        var url = url
        if (title.isEmpty()) return url
        if (!url.contains("&title=") && !url.contains("?title=")) {
            var encodedTitleParam = "title"
            var encodedTitle = title
            try {
                encodedTitleParam = URLEncoder.encode("title", "utf-8")
                encodedTitle = URLEncoder.encode(title, "utf-8")
            } catch (e: UnsupportedEncodingException) { e.printStackTrace() }
            if (!url.contains("?"))
                url += "?"
            else if (!url.endsWith("?"))
                url += "&"
            url += "$encodedTitleParam=$encodedTitle"
        }
        return url
    }

    /**
     * Returns the named query value decoded once more, keeping literal plus signs and stray
     * percent signs intact.
     */
    @JvmStatic
    fun getDecodedQueryParam(uri: Uri, name: String): String? {
        var queryParam = uri.getQueryParameter(name)
        if (queryParam != null) {
            try {
                // A percent not followed by two hex digits is escaped first, so "50%" becomes
                // "50%25" and decodes back to "50%" instead of throwing.
                queryParam = queryParam.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
                queryParam = queryParam.replace("\\+".toRegex(), "%2B")
                queryParam = URLDecoder.decode(queryParam, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return queryParam
    }

    /**
     * Gives each non-main process its own WebView data directory and clears that directory's lock
     * file; on API levels below 28 it does nothing.
     */
    fun initWebViewDataDirectory(appContext: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        
        try {
            var processName: String? = null
            val pid: Int = Process.myPid()
            val manager: ActivityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = manager.runningAppProcesses
            if (runningProcesses != null) {
                for (process in runningProcesses) {
                    if (process != null && process.pid == pid) {
                        processName = process.processName
                        break
                    }
                }
            }
            
            var suffix = ""
            if (!TextUtils.equals(appContext.packageName, processName)) {
                // running outside the main process
                if (TextUtils.isEmpty(processName)) processName = appContext.packageName
                // Android requires the suffix to be set before any WebView is created in the
                // process, so this must run early in startup.
                WebView.setDataDirectorySuffix(processName!!)
                suffix = "_$processName"
            }
            // The suffix matches the directory name WebView derives from it, so the lock cleared
            // is the one this process will use.
            clearWebViewLock(appContext, suffix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Generates an identifier on first read and persists it, so every later read returns the same
     * value.
     */
    val uuid: String
        get() {
            val prefs = AppContextHolder.prefs.sharedPreferences
            var uuid = prefs.getString("sp-key-uuid", "")!!
            if (uuid.isEmpty()) {
                val ms = Calendar.getInstance().timeInMillis
                // The random UUID is followed by a dash and the current epoch milliseconds, for
                // example "...-1700000000000".
                uuid = UUID.randomUUID().toString().replace(" ", "") + "-" + ms
                prefs.edit().putString("sp-key-uuid", uuid).apply()
            }
            return uuid
        }

    /**
     * Returns the 64-character lowercase hex SHA-256 of the UTF-8 bytes, or an empty string if the
     * digest is unavailable.
     */
    fun sha256(input: String): String {
        try {
            val bytes: ByteArray = MessageDigest.getInstance("SHA-256").apply {
                update(input.toByteArray(Charsets.UTF_8))
            }.digest()
            return bytes.bytesToHex()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }
    
    /**
     * Set lazily by runStorageTask and reused for every later storage task.
     */
    var storageHandler: Handler? = null
}
