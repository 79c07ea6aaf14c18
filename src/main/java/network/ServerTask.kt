/*
 * Issues the app's server calls through Volley. Each method builds a mode 1 ConfigRequest, so
 * replies arrive as parsed JSONObjects, and queues it on the shared VolleyRequestQueue. Success
 * goes to a PermissionResultCallback tied to this task, with a different integer per method.
 * Failures go to an IaaRequestCallback or a CallbackTask that receives the URL, the context and
 * this task.
 */
package network

import android.content.Context
import android.util.Log
import callbacks.PermissionResultCallback
import com.android.volley.Request
import com.mixerboxlabs.commonlib.network.InternetHelper.RegisterTask.AsyncResponse
import app.notification.CallbackTask
import app.util4.JsEventSender
import org.json.JSONObject
import tasks.BaseTask

class ServerTask(
    val delegate: Any?,
) : BaseTask() {

    /**
     * Lets callers pass an AsyncResponse while the property stays untyped.
     */
    constructor(delegate: AsyncResponse) : this(delegate as Any?)

    fun fetchIaaWithId(context: Context, id: Int, url: String) {
        // The id and query are appended directly, so a base URL B with id 5 gives
        // B5?uuid=<uuid>&appId=<package name>.
        val url_withID = url + id + "?uuid=" + JsEventSender.getUuid(context) + "&appId=" + context.packageName

        Log.d("GetIAAWithIdTask", "Get Config: url = $url_withID id = $id")

        // The error callback gets the base URL rather than url_withID, and that base URL is what
        // its backup-server check compares against.
        val requestCallback = ConfigRequest( Request.Method.GET,
            url_withID, null,
            PermissionResultCallback(this, 9), IaaRequestCallback(url, this, context, id)
        )
        VolleyRequestQueue.getInstance(context).addToQueue(requestCallback)
    }

    fun fetchConfig(context: Context, jsonRequest: JSONObject, url: String) {
        Log.d("GetConfigTask", "Get Config: url = $url requestBody = $jsonRequest")

        val requestData = ConfigRequest(
            Request.Method.POST, url, jsonRequest,
            PermissionResultCallback(this, 8), CallbackTask(url, this, context, jsonRequest, 2)
        )
        VolleyRequestQueue.getInstance(context).addToQueue(requestData)
    }

    fun fetchIaaInfo(context: Context, jsonRequest: JSONObject, url: String) {

        Log.d("GetIaaInfoTask", "Get IAA:url = $url, requestBody = $jsonRequest ")


        val requestData = ConfigRequest(
            Request.Method.POST, url, jsonRequest,
            PermissionResultCallback(this, 10), CallbackTask(url, this, context, jsonRequest, 3)
        )
        VolleyRequestQueue.getInstance(context).addToQueue(requestData)
    }

    fun registerDevice(context: Context, jsonRequest: JSONObject, url: String) {
        Log.d("RegisterTask", "Get Config: url = $url requestBody = $jsonRequest")

        val requestData = ConfigRequest(
            Request.Method.POST, url, jsonRequest,
            PermissionResultCallback(this, 11), CallbackTask(url, this, context, jsonRequest, 4)
        )
        VolleyRequestQueue.getInstance(context).addToQueue(requestData)
    }
}
