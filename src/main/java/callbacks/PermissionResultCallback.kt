package callbacks

import com.android.volley.Response
import com.mixerboxlabs.commonlib.network.InternetHelper
import network.ServerTask
import org.json.JSONObject

/**
 * The answer of a vendor request, handed to the task's delegate by kind: 8 remote config, 9 a
 * promotion by id, 10 the promotion info, 11 the registration.
 */
class PermissionResultCallback(val task: ServerTask, val kind: Int) : Response.Listener<Any?> {

    override fun onResponse(response: Any?) {
        val json = response as JSONObject?
        when (kind) {
            8 -> (task.delegate as InternetHelper.GetConfigTask.AsyncResponse).onConfigLoaded(json)
            9 -> (task.delegate as InternetHelper.GetIAAWithIdTask.AsyncResponse).onIaaReceived(json)
            10 -> (task.delegate as InternetHelper.GetIaaInfoTask.AsyncResponse).onIaaInfoReceived(json)
            else -> (task.delegate as InternetHelper.RegisterTask.AsyncResponse).onRegistered(json)
        }
    }
}
