/*
 * Runnable whose run method does one of several unrelated jobs chosen by the kind integer, casting
 * primary, payload and extra to whatever that job needs. Kinds 0 and 1 append to JSON lists cached
 * in SeenItemCache while holding a lock, then hand the whole object to runStorageTask. Kind 2
 * merges pushes into a push-history object and saves it. Kind 3 builds and shows an alert dialog
 * from a JSON message, with an optional countdown. Kind 9 fills a VectorFragment from a channel
 * response, and kinds 10 and above deliver a Retrofit result to a callback.
 */
package app.social

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.widget.TextView
import com.flurry.sdk.a0_2
import com.flurry.sdk.a2_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.Push
import com.drasaren.news.protocal.model.MediaVectorItem
import com.drasaren.news.protocal.model.SeenItem
import com.drasaren.news.protocal.response.GetChannelResponse
import com.drasaren.news.ui.main.VectorFragment
import com.onesignal.g1_2
import installtime.DialogButtonBlocker
import installtime.DialogButtonListener
import installtime.DialogCountDownTimer
import app.util4.JsEventSender
import app.social.AppDataUtils.loadSeenItemList
import app.social.AppDataUtils.loadSocialBlacklist
import app.social.AppDataUtils.runStorageTask
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response

class PushSaveTask : Runnable {
    /**
     * Picks the branch in run. The same three fields are cast differently for each kind, so a
     * constructor call with the wrong types fails with a cast error only when run executes.
     */
    @JvmField
    val kind: Int
    @JvmField
    val primary: Any?
    @JvmField
    val payload: Any?
    @JvmField
    val extra: Any?

    constructor(context: Context, seenItem: SeenItem) {
        kind = 0
        primary = context
        payload = seenItem
        extra = null
    }

    constructor(push: Push, context: Context, pushHistory: JsonObject) {
        kind = 2
        payload = push
        primary = context
        extra = pushHistory
    }

    /**
     * Used for every other kind; callers must pass values of the types that the matching branch of
     * run casts to.
     */
    constructor(primary: Any?, payload: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.primary = primary
        this.payload = payload
        this.extra = extra
    }

    /**
     * Runs for kind 1. It strips every "mbid:" from socialId, appends the result to the users
     * array of the cached blacklist, loading the cache on first use, and writes the whole object
     * to mb-news-social-blacklist.json. Ids are not checked for duplicates. A null extra is still
     * wrapped in a FinishedCallback.
     */
    private fun addUserToBlacklist() {
        val context = primary as Context
        val socialId = payload as String
        val finishedCallback = extra as ((Any?) -> Unit)?

        synchronized(SeenItemCache.cacheLock) {
            // Load existing or create
            if (SeenItemCache.prefsCache == null) {
                // The lazy load happens inside the lock, so two threads cannot each load the cache
                // and overwrite the other's additions.
                SeenItemCache.prefsCache = loadSocialBlacklist(context)
            }
            val mSeenItems = SeenItemCache.prefsCache!!
            var json = mSeenItems.optJSONArray("users")
            if (json == null) {
                json = JSONArray()
                try {
                    SeenItemCache.prefsCache!!.put("users", json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            json.put(socialId.replace("mbid:", ""))

            // The write is skipped only for an empty object, which after the put above happens
            // only if adding the users key failed.
            if (SeenItemCache.prefsCache != null && SeenItemCache.prefsCache!!.length() > 0) {
                runStorageTask(
                    context,
                    "mb-news-social-blacklist.json",
                    SeenItemCache.prefsCache.toString(),
                    FinishedCallback(finishedCallback)
                )
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val context = primary as Context
                val seenItem = payload as SeenItem

                // syncLock covers the load, the trim, the append and the write, so tasks running
                // at the same time share one list.
                synchronized(SeenItemCache.syncLock) {
                    // Load existing or create
                    if (SeenItemCache.pendingJson == null) {
                        SeenItemCache.pendingJson = loadSeenItemList(context)
                    }
                    val mSeenItems = SeenItemCache.pendingJson!!

                    var json = mSeenItems.optJSONArray("items")
                    if (json == null) {
                        json = JSONArray()
                        try {
                            SeenItemCache.pendingJson!!.put("items", json)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Once the array holds more than LIMIT entries, 51 entries (i = 0..50
                    // inclusive) are removed from the front before the new one is added. For
                    // example, LIMIT + 1 entries end as LIMIT - 49 after the put.
                    if (json.length() > SeenItemCache.LIMIT) {
                        for (i in 0..50) {
                            json.remove(0)
                        }
                    }

                    Log.v(
                        "eli_debug",
                        "addVectorToSeenItemList items " + json.length() + " " + json
                    )
                    json.put(seenItem.getJSONObject())

                    // The whole cached object is serialized, not only the new item, and this
                    // happens while syncLock is still held.
                    if (SeenItemCache.pendingJson != null && SeenItemCache.pendingJson!!.length() > 0) {
                        runStorageTask(
                            context,
                            "mb-news-seenItemList.json",
                            SeenItemCache.pendingJson.toString(),
                            FinishedCallback()
                        )
                    }
                }
            }
            1 -> { addUserToBlacklist() }
            2 -> {
                val push = payload as Push
                val mContext = primary as Context
                val collapsedPushes: List<Push>? = push.getCollapsedPushes(mContext)
                val pushHistory = extra as JsonObject

                // Add the collapsed pushes first so that the new push is added last
                collapsedPushes?.forEach {
                    pushHistory.add(it.pushId, Gson().toJsonTree(it))
                }
                pushHistory.add(push.pushId, Gson().toJsonTree(push))

                // Truncate the push history to 500 entries, removing from the front
                val keySet = pushHistory.keySet()
                // Removing through the keySet iterator deletes from pushHistory itself, earliest
                // keys first. For example, 503 entries lose their first 3 keys. Each removed id's
                // hashCode is passed to g1_2.L before the key is removed.
                val i = keySet.iterator()
                while (pushHistory.size() > 500 && i.hasNext()) {
                    val id = i.next()
                    g1_2.L(id.hashCode())
                    i.remove()
                }

                Log.v("debug-push", "writeToPushHistory/push title: ${push.title}")

                // pushHistory was changed in place, so the caller's JsonObject also holds the
                // merged and trimmed entries.
                PushNotifier.savePushHistory(mContext, pushHistory)
            }
            3 -> {
                val message = primary as JSONObject
                val activity = payload as Activity
                val parent = extra as a0_2

                // getString throws JSONException when id, key, title, message or scheme is
                // missing, so those keys are required. The opt calls default to an empty string,
                // null or false.
                val id = message.getString("id")
                val key = message.getString("key")
                val title = message.getString("title")
                val m = message.getString("message")
                var positive = message.optString("positive")
                var negative = message.optString("negative")
                val neutral = message.optString("neutral")
                val ccInfo = message.optJSONObject("countDownInfo")
                val scheme = message.getString("scheme")
                val neutralScheme = message.optString("neutralScheme")
                val negativeScheme = message.optString("negativeScheme")
                val cancelable = message.optBoolean("cancelable")
                // The ok and no keys act as fallback labels when positive or negative is empty or
                // missing.
                if (positive.isEmpty()) {
                    positive = message.optString("ok")
                }

                if (negative.isEmpty()) {
                    negative = message.optString("no")
                }

                val builder = AlertDialog.Builder(activity)
                    .setCancelable(cancelable)
                    .setTitle(title)
                    .setMessage(m)

                // Each button is added only when its label is non-empty. The last
                // DialogButtonListener argument is 0, 1 or 2 for the positive, negative and
                // neutral buttons.
                if (positive.isNotEmpty()) {
                    val positiveButtonListener = DialogButtonListener(
                        key,
                        message,
                        activity,
                        scheme,
                        0
                    )
                    builder.setPositiveButton(positive, positiveButtonListener)
                }
                if (negative.isNotEmpty()) {
                    val negativeButtonListener = DialogButtonListener(
                        key,
                        message,
                        activity,
                        negativeScheme,
                        1
                    )
                    builder.setNegativeButton(negative, negativeButtonListener)
                }
                if (neutral.isNotEmpty()) {
                    val neutralButtonListener = DialogButtonListener(
                        key,
                        message,
                        activity,
                        neutralScheme,
                        2
                    )
                    builder.setNeutralButton(neutral, neutralButtonListener)
                }

                var button = -3 // -3: no timer; -1: positive; -2: negative; -3: neutral
                // The countdown button's label is replaced by the timer text with a null listener.
                // An unknown position leaves button at its initial -3.
                if (ccInfo != null && ccInfo.length() > 0) {
                    val position = ccInfo.optString("position")
                    when (position) {
                        "ok" -> {
                            builder.setPositiveButton(ccInfo.optString("timer"), null)
                            button = DialogInterface.BUTTON_POSITIVE
                        }
                        "no" -> {
                            builder.setNegativeButton(ccInfo.optString("timer"), null)
                            button = DialogInterface.BUTTON_NEGATIVE
                        }
                        "neutral" -> {
                            builder.setNeutralButton(ccInfo.optString("timer"), null)
                            button = DialogInterface.BUTTON_NEUTRAL
                        }
                        else -> {
                        }
                    }
                }

                val dialog = builder.create()
                // When the activity is finishing, the created dialog is dropped without being
                // shown.
                if (activity.isFinishing) {
                    return
                }
                // This runs whenever countDownInfo is present, even if it is empty. For example,
                // timer 5 gives a 5000 ms DialogCountDownTimer. Dismissing the dialog cancels the
                // timer.
                if (ccInfo != null) {
                    if (dialog != null) {
                        dialog.setOnShowListener(DialogButtonBlocker(dialog, button))
                    }
                    val timer = ccInfo.optInt("timer", 0)
                    val cc = DialogCountDownTimer(
                        dialog, button, message, ccInfo, activity, parent, (timer * 1000).toLong()
                    )
                    if (dialog != null) {
                        dialog.setOnDismissListener(DialogInterface.OnDismissListener { cc.cancel() })
                    }
                    cc.start()
                }

                dialog.show()
                // dispatchInfo is sent after show with the message key and the full JSON.
                JsEventSender.dispatchInfo(key, message)
            }
            4 -> {
                val item = payload as com.applovin.exoplayer2.v_2
                val error = extra as com.applovin.exoplayer2.c.h_2
                com.applovin.exoplayer2.b.g.a_2.d(primary as com.applovin.exoplayer2.b.g.a_2, item, error)
            }
            5 -> {
                val hlsMediaPlaylist = payload as com.applovin.exoplayer2.d.g
                val ex = extra as Exception
                com.applovin.exoplayer2.d.g.a_2.e(primary as com.applovin.exoplayer2.d.g.a_2, hlsMediaPlaylist, ex)
            }
            6 -> {
                val hlsMediaPlaylist = payload as com.applovin.exoplayer2.h.q_2
                val streamKey = extra as com.applovin.exoplayer2.h.m_2
                com.applovin.exoplayer2.h.q_2.a_2.d(primary as com.applovin.exoplayer2.h.q_2.a_2, hlsMediaPlaylist, streamKey)
            }
            7 -> {
                val item = payload as com.applovin.exoplayer2.v_2?
                val error = extra as com.applovin.exoplayer2.c.h_2?

                com.applovin.exoplayer2.m.n_2.a_2.e(primary as com.applovin.exoplayer2.m.n_2.a_2, item, error)
            }
            8 -> {
                val intent = payload as Intent
                val source = extra as TaskCompletionSource<Void>
                val service = primary as com.google.firebase.messaging.h_2
                // finally completes the TaskCompletionSource even if the call throws, so a waiter
                // on the task is still released, while the exception still propagates.
                try {
                    service.b(intent)
                } finally {
                    source.setResult(null)
                }

            }
            9 -> {
                val obj = primary as VectorFragment

                // Generate list title
                var title = obj.title
                // A null or empty fragment title is replaced by the channel's mainTitle if that is
                // non-empty. The TextView is updated only while the fragment has a view.
                val isEmpty = title == null || title.isEmpty()

                val rObj = payload as GetChannelResponse
                val appearance = rObj.getChannel.appearance
                val tempT = if (appearance != null) appearance.mainTitle else ""
                if (isEmpty && !tempT.isEmpty()) {
                    title = tempT
                    obj.title = title
                    if (obj.view != null) {
                        obj.view!!.findViewById<TextView>(R.id.fragment_vector_title_tv).text = title
                    }
                }

                val items = extra as List<MediaVectorItem>
                if (items.size > 0) {
                    // Items are inserted at adapter position 0. An empty list or a null adapter
                    // skips the insert.
                    obj.adapter?.addItems(0, items)
                }

                // Loading is cleared in every case, including when no items arrived.
                obj.setLoading(false)


            }
            10 -> {
                val thisCall = (primary as a2_2?)?.e as retrofit2.Call<Any?>
                val callback = payload as Callback<Any?>
                // When thisCall.isCanceled() is true, the callback gets an IOException("Canceled")
                // instead of the response in extra.
                if (thisCall.isCanceled()) {
                    callback.onFailure(thisCall, IOException("Canceled"))
                } else {
                    callback.onResponse(thisCall, extra as Response<Any?>)
                }
            }
            else -> {
                // Every kind not listed above, negative values included, reports a failure, so
                // extra must be the Throwable given to onFailure.
                val thisCall = (primary as a2_2?)?.e as retrofit2.Call<Any?>
                val callback = payload as Callback<Any?>
                callback.onFailure(thisCall, extra as Throwable)
            }
        }
    }
}
