// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x): keeps the player id and the
// tags in memory, and hands a push, given as the JSON its server sends, to the registered
// remote-notification handler as the SDK would. Nothing is sent anywhere.
package com.onesignal;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class OneSignal {

    // Called for each push before it is shown; complete(...) on the event decides what is shown.
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    static Context appContext;
    static String appId;
    static String playerId;
    static Activity currentActivity;
    static OSRemoteNotificationReceivedHandler remoteNotificationReceivedHandler;
    private static final JSONObject tags = new JSONObject();

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
        }
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }
                @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
                @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) {
                    if (currentActivity == activity) currentActivity = null;
                }
            });
        }
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setRemoteNotificationReceivedHandler(OSRemoteNotificationReceivedHandler handler) {
        remoteNotificationReceivedHandler = handler;
    }

    public static void sendTag(String key, String value) {
        synchronized (tags) {
            try {
                tags.put(key, value);
            } catch (JSONException e) {
                Log.w("OneSignal", "sendTag failed: " + key, e);
            }
        }
    }

    public static void sendTags(JSONObject keyValues) {
        if (keyValues == null) return;
        Iterator<String> keys = keyValues.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sendTag(key, keyValues.optString(key));
        }
    }

    // The tags sent so far (a copy).
    public static JSONObject getSentTags() {
        synchronized (tags) {
            try {
                return new JSONObject(tags.toString());
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }

    // The player (device) id, known once initWithContext has run.
    public static String getPlayerId() {
        return playerId;
    }

    public static void removeNotification(int androidNotificationId) {
        if (appContext == null) return;
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(androidNotificationId);
    }

    /**
     * Delivers a push the way the SDK does when one arrives: the server's JSON, e.g.
     * {"id": "...", "title": "...", "body": "...", "additionalData": {"cancel_push_id": "..."},
     * "bigPicture": "https://...", "groupKey": "...", "collapseId": "...", "chnl": {"nm": "..."}},
     * becomes an OSNotification that reaches the remote-notification handler in an
     * OSNotificationReceivedEvent. Without a handler the notification is shown as it is.
     */
    public static OSNotificationReceivedEvent handlePush(String json) throws JSONException {
        if (appContext == null) {
            throw new IllegalStateException("OneSignal.initWithContext must be called first");
        }
        OSNotification notification = OSNotification.fromPayload(new JSONObject(json));
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(appContext, notification);
        if (remoteNotificationReceivedHandler != null) {
            remoteNotificationReceivedHandler.remoteNotificationReceived(appContext, event);
        } else {
            event.complete(notification);
        }
        return event;
    }
}
