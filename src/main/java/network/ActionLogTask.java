package network;

import android.content.Context;
import android.util.Log;

import app.news.feed.ModeDispatcher;
import app.notification.CallbackTask;
import app.task.TaskBase;

import org.json.JSONObject;

/**
 * Handles Action Log calls for fetching configuration data.
 */
public final class ActionLogTask extends TaskBase {

    /**
     * Requests configuration data from the specified URL.
     *
     * @param payload JSON object containing the request payload.
     * @param context Context used to reach the request queue.
     * @param url     Target URL to fetch the configuration from.
     */
    public final void fetchConfig(Context context, JSONObject payload, String url) {
        Log.d("ActionLogTask", "Get Config: url = " + url + " requestBody = " + payload);

        ModeDispatcher response = new ModeDispatcher(5);
        // The callback keeps the url, context and payload together with this task.
        CallbackTask listener = new CallbackTask(url, this, context, payload, 1);

        ConfigRequest request = new ConfigRequest(payload, url, response, listener);
        // Returns as soon as the request is queued; the outcome goes to the objects passed with
        // it.
        VolleyRequestQueue.Companion.getInstance(context).addToQueue(request);
    }
}
