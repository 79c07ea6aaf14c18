/*
 * Serves as one callback object for a Volley error listener, a notification extender and two
 * ad-SDK debugger callbacks, keeping four untyped slots whose contents depend on which role an
 * instance is built for. On a request error, kind picks the task and endpoint involved, and a
 * failure on the first endpoint re-sends the same payload to a second one. As an extender it reads
 * a Context and a Push from the slots and fills custom layouts chosen by platform version. The
 * debugger callbacks only cast the slots and pass them on.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.social.PushNotifier
import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.Push
import com.drasaren.news.notification.NotificationServiceExtension
import com.onesignal.s0_2
import network.ActionLogTask
import network.ServerTask
import org.json.JSONObject
import tasks.BaseTask

/**
 * Slots are cast only when a callback fires, so objects placed in the wrong slots compile but fail
 * there with ClassCastException; only onErrorResponse reads kind.
 */
class CallbackTask(val first: Any?, val second: Any?, val third: Any?, val payload: Any?, val kind: Int) :
    Response.ErrorListener, com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d.a_2, NotificationCompat.Extender {

    /**
     * Swaps its second and third arguments so that first holds the URL, second the Context, third
     * the task and payload the request body, which is the order onErrorResponse casts to.
     */
    constructor(s: String, b: BaseTask, context: Context, o: JSONObject, kind: Int) : this(s, context, b, o, kind)

    // A request that failed on the primary endpoint is sent again to the fallback endpoint.
    override fun onErrorResponse(error: VolleyError) {
        // Any kind other than 1, 2 or 3 is handled as a registration failure. In each branch a URL
        // other than the one compared, such as the fallback, is only logged, so a failure on the
        // fallback is not re-sent from here.
        when (kind) {
            1 -> {
                val url = first as String
                val instance = third as ActionLogTask
                val context = second as Context
                Log.e("ActionLogTask", error.message, error)
                if (url == "https://api.primary.example/prod/iaastatistics/actionlog") {
                    // Same task instance, context and payload as the failed request; only the URL
                    // changes.
                    instance.fetchConfig(context, payload as JSONObject, "https://api.fallback.example/prod/iaastatistics/actionlog")
                }
            }
            2 -> {
                val url = first as String
                val instance = third as ServerTask
                val context = second as Context
                Log.e("GetConfigTask", error.message, error)
                if (url == "https://api.config.example/prod/client/getconfig") {
                    instance.fetchConfig(context, payload as JSONObject, "https://api.fallback.example/prod/client/getconfig")
                }
            }
            3 -> {
                val url = first as String
                val instance = third as ServerTask
                val context = second as Context
                Log.e("GetIaaInfoTask", error.message, error)
                if (url == "https://acps-api.example/prod/client/getiaa") {
                    instance.fetchIaaInfo(context, payload as JSONObject, "https://api.fallback.example/prod/client/getiaa")
                }
            }
            else -> {
                val url = first as String
                val instance = third as ServerTask
                val context = second as Context
                Log.e("RegisterTask", error.message, error)
                if (url == "https://api.primary.example/prod/client/register") {
                    instance.registerDevice(context, payload as JSONObject, "https://api.fallback.example/prod/client/register")
                }
            }
        }
    }

    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        val newBuilder = builder
        val notification = payload as s0_2

        val applicationContex = second as Context
        val push = third as Push

        // API 31 and above get a header layout for the normal and heads-up views plus a separate
        // expanded layout; older versions use one small layout for both and set no expanded view.
        if (Build.VERSION.SDK_INT >= 31) {
            val bodyRemoteViews = RemoteViews(applicationContex.packageName, R.layout.notification_header)
            val collapseRemoteViews = RemoteViews(applicationContex.packageName, R.layout.notification_big)
            // The expanded view's title falls back to the channel name in the payload. Example:
            // with an empty title and chnl holding {"nm":"Sports"}, the result is Sports; a
            // missing chnl makes JSONObject("") throw, which is caught and gives an empty string.
            val channelName = if (!push.title.isNullOrEmpty())
                push.title
            else {
                try {
                    val payloadJson = org.json.JSONObject(notification.y)
                    // optString returns a nested object as its JSON text, so chnl parses whether
                    // it is stored as an object or as an encoded string.
                    val chnl = org.json.JSONObject(payloadJson.optString("chnl"))

                    if ("" != chnl.optString("nm")) chnl.optString("nm")
                    else ""
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ""
                }
            }

            // getBitmapFromUrl is called once per view, synchronously inside extend.
            PushNotifier.bindHeaderContent(bodyRemoteViews, push.body, push.pushRef, push.timestamp, NotificationServiceExtension.getBitmapFromUrl(applicationContex, push.picture))
            PushNotifier.bindCollapsedContent(collapseRemoteViews, channelName, push.body, push.pushRef, NotificationServiceExtension.getBitmapFromUrl(applicationContex, push.picture))

            // The builder is changed in place and returned as the same object; only this branch
            // sets the small icon.
            newBuilder.setColor(ContextCompat.getColor(applicationContex, R.color.mbnews_blue))
                .setSmallIcon(R.drawable.ic_logo_mbnews_white)
                .setCustomContentView(bodyRemoteViews)
                .setCustomHeadsUpContentView(bodyRemoteViews)
                .setCustomBigContentView(collapseRemoteViews)
                .setPriority(NotificationCompat.PRIORITY_MAX)
        } else {
            val bodyRemoteViews = RemoteViews(applicationContex.packageName, R.layout.notification_small)

            PushNotifier.bindExpandedContent(bodyRemoteViews, push.title, push.body, push.timestamp, push.pushRef, NotificationServiceExtension.getBitmapFromUrl(applicationContex, push.picture))

            newBuilder.setColor(applicationContex.resources.getColor(R.color.mbnews_blue))
                .setCustomContentView(bodyRemoteViews)
                .setCustomHeadsUpContentView(bodyRemoteViews)
                .setLargeIcon(null)
                .setPriority(NotificationCompat.PRIORITY_MAX)
        }
        return newBuilder
    }

    override fun onActivityCreated(activity: Activity) {
        // An instance built for onClick holds different types in the same slots, so one instance
        // can serve only one of these two callbacks.
        com.applovin.impl.mediation.debugger.ui.a.a_2.d(
            first as com.applovin.impl.mediation.debugger.ui.d.c_2,
            second as com.applovin.impl.mediation.debugger.b.a.a_2,
            third as com.applovin.impl.mediation.debugger.b.a.b_2,
            payload as o_2,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

    override fun onClick(listItemData: com.applovin.impl.mediation.debugger.ui.d.a_2, listItemViewHolder: com.applovin.impl.mediation.debugger.ui.d.c_2) {
        com.applovin.impl.mediation.debugger.ui.a.a_2.a(
            first as com.applovin.impl.mediation.debugger.ui.a.a_2,
            second as o_2,
            third as com.applovin.impl.mediation.debugger.b.a.a_2,
            payload as com.applovin.impl.mediation.debugger.b.a.b_2,
            listItemData,
            listItemViewHolder
        )
    }
}
