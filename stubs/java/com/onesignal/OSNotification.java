// Stand-in for the OneSignal push SDK's OSNotification: one push, read from the server's JSON.
package com.onesignal;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

public class OSNotification extends s0_2 {
    public NotificationCompat.Extender notificationExtender;
    public String notificationId;
    public int androidNotificationId;
    public String title;
    public String body;
    public JSONObject additionalData;
    public String bigPicture;
    public String groupKey;
    public String collapseId;
    // 1 once the notification was handed back through complete(...)
    public int q;
    // Further payload values the app copies but does not read.
    public Object b;
    public Object e;
    public Object f;
    public Object k;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object x;

    public OSNotification() {
    }

    static OSNotification fromPayload(JSONObject payload) {
        OSNotification notification = new OSNotification();
        notification.y = payload.toString();
        String id = payload.optString("id", "");
        notification.notificationId = id.isEmpty() ? java.util.UUID.randomUUID().toString() : id;
        notification.androidNotificationId = notification.notificationId.hashCode();
        notification.title = payload.optString("title", null);
        notification.body = payload.optString("body", null);
        notification.additionalData = payload.optJSONObject("additionalData");
        if (notification.additionalData == null && payload.has("additionalData")) {
            // sent as text, e.g. in a message intent's extras
            try {
                notification.additionalData = new JSONObject(payload.optString("additionalData"));
            } catch (org.json.JSONException e) {
                notification.additionalData = null;
            }
        }
        notification.bigPicture = payload.optString("bigPicture", null);
        notification.groupKey = payload.optString("groupKey", null);
        notification.collapseId = payload.optString("collapseId", null);
        return notification;
    }
}
