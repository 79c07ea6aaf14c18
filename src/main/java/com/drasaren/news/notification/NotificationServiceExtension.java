/*
 * Decides, for each remote push delivered by OneSignal, whether to show it. A message carrying
 * cancel_push_id only schedules dismissal of an earlier push. Any other message becomes a Push
 * record, which is checked against the stored push settings and quiet hours and then passed to
 * PushNotifier.resolvePush. A notification is shown only if the push is not already in history,
 * and it is a copy carrying its own Android id and extender. Every return path calls complete on
 * the event once. The static helper downloads a picture for a push and returns null if that fails.
 */
package com.drasaren.news.notification;

import app.notification.CallbackTask;

import app.core2.AppComponents;

import app.social.AppDataUtils;
import app.social.PushDismissTask;
import app.social.NewsPreferences;
import app.social.PushNotifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.drasaren.news.classes.Push;
import com.drasaren.news.protocal.model.NewsPreference;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import news.ui.AppContextHolder;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification notification = notificationReceivedEvent.notification;
        Log.v("debug-push", "NotificationServiceExtension.remoteNotificationReceived");
        JSONObject data = notification.additionalData;
        AppComponents components = AppContextHolder.prefs;
        // cancel a notification by its push id
        if (data != null && data.has("cancel_push_id")) {
            Log.v("debug-push", "remoteNotificationReceived/cancel: " + data.optString("cancel_push_id"));
            String pushId = data.optString("cancel_push_id");
            AtomicReference pendingPush = PushNotifier.historyRef;
            // optString yields an empty string for an absent key, so only a non-empty id queues a
            // task.
            if (pushId != null && !pushId.isEmpty()) {
                ((ExecutorService) components.executor).execute(new PushDismissTask(context, pushId, 1));
            }
            notificationReceivedEvent.complete(null);
            return;
        }

        // When the additional data is null, pushRef, scheme and category become empty strings,
        // collapsedPushes becomes null and iaaId becomes -1.
        Push push = new Push();
        push.pushId = notification.notificationId;
        push.pushRef = data != null ? data.optString("push_ref") : "";
        push.pushGroup = notification.groupKey;
        push.collapseId = notification.collapseId;
        push.title = notification.title;
        push.body = notification.body;
        push.picture = notification.bigPicture;
        push.timestamp = System.currentTimeMillis();
        push.scheme = data != null ? data.optString("scheme") : "";
        // If the key is missing, optString gives an empty string, and Gson returns null for empty
        // input.
        push.collapsedPushes = data != null
                ? (JsonArray) new Gson().fromJson(data.optString("collapsed_pushes"), JsonArray.class)
                : null;
        push.extra.iaaId = data != null ? data.optInt("iaaId", -1) : -1;

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        // A push that arrives while the screen is off is marked as received in the background.
        push.receiveInBackground = !isScreenOn;
        push.category = data != null ? data.optString("nm") : "";

        // check push settings and no_disturb hours
        {
            SharedPreferences sharedPreferences = components.sharedPreferences;
            NewsPreference[] preferenceItems = NewsPreferences.DEFAULT_NEWS_SOURCES;
            // The default "{}" has no keys, so all pushes are enabled and quiet hours are off.
            String settings = sharedPreferences.getString("sp-key-push-settings-value", "{}");
            JsonObject jsonObj = (JsonObject) new Gson().fromJson(settings, JsonObject.class);
            // Only an explicit false for "all" suppresses the push. A missing key counts as
            // enabled.
            if (jsonObj.has("all") && !jsonObj.get("all").getAsBoolean()) {
                Log.v("debug-push", "remoteNotificationReceived/skip this push, disabled push");
                Map<String, Object> params = push.getLogParams();
                params.put("display", "false");
                params.put("reason", "disabledPush");
                AppDataUtils.logEvent(context, "receivePush", params);

                notificationReceivedEvent.complete(null);
                return;
            } else if (push.pushRef != null && !push.pushRef.isEmpty() && jsonObj.has(push.pushRef) && !jsonObj.get(push.pushRef).getAsBoolean()) {
                Log.v("debug-push", "remoteNotificationReceived/skip this push, disabled: " + push.pushRef);
                Map<String, Object> params = push.getLogParams();
                params.put("display", "false");
                params.put("reason", "disabledCategory");
                AppDataUtils.logEvent(context, "receivePush", params);

                notificationReceivedEvent.complete(null);
                return;
            }
            // -1 marks an hour that is not set, and either hour being unset disables quiet hours.
            int noDisturbFrom = jsonObj.has("no_disturb_from") ? jsonObj.get("no_disturb_from").getAsInt() : -1;
            int noDisturbTo = jsonObj.has("no_disturb_to") ? jsonObj.get("no_disturb_to").getAsInt() : -1;
            boolean isOn = jsonObj.has("no_disturb") ? jsonObj.get("no_disturb").getAsBoolean() : false;
            Log.v("debug-push", "NotificationServiceExtension.noDisturbFrom:" + jsonObj);
            if (isOn && noDisturbFrom != -1 && noDisturbTo != -1) {
                Calendar rightNow = Calendar.getInstance();
                int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
                // From 9 to 17 is a same-day range, so hour 12 is quiet and hour 18 is not. From
                // 22 to 7 wraps midnight, so hours 23 and 3 are quiet and hour 12 is not. Equal
                // bounds take the wrap branch, which is true for every hour.
                if (noDisturbFrom < noDisturbTo ? currentHour >= noDisturbFrom && currentHour < noDisturbTo : currentHour >= noDisturbFrom || currentHour < noDisturbTo) {
                    // prevent from showing on status bar
                    notificationReceivedEvent.complete(null);
                    push.receiveInBackground = false;

                    PushNotifier.resolvePush(context, push);

                    // log
                    Map<String, Object> params = push.getLogParams();
                    params.put("display", "false");
                    params.put("reason", "noDisturb");
                    AppDataUtils.logEvent(context, "receivePush", params);

                    return;
                }
            }
        }

        Log.v("debug-push", "remoteNotificationReceived/push title: " + push.title + " receive in background: " + push.receiveInBackground);
        Log.v("debug-push", "remoteNotificationReceived/push id: " + push.pushId);
        Log.v("debug-push", "remoteNotificationReceived/android notification id: " + push.getAndroidNotificationId());

        // A null result from resolvePush drops the push. Otherwise its inHistory flag decides
        // whether it is shown.
        push = PushNotifier.resolvePush(context, push);
        if (push == null) {
            notificationReceivedEvent.complete(null);
            return;
        }
        // A push already in history is completed with null, so it is not shown a second time.
        boolean shouldDisplay = !push.inHistory;

        if (shouldDisplay) {
            // log
            AppDataUtils.logEvent(context, "receivePush", push.getLogParams());

            // clone original notification
            OSNotification notifyMutable = new OSMutableNotification();
            notifyMutable.q = 1;
            notifyMutable.notificationExtender = notification.notificationExtender;
            notifyMutable.b = notification.b;
            notifyMutable.androidNotificationId = notification.androidNotificationId;
            notifyMutable.notificationId = notification.notificationId;
            notifyMutable.e = notification.e;
            notifyMutable.f = notification.f;
            notifyMutable.title = notification.title;
            notifyMutable.body = notification.body;
            notifyMutable.additionalData = notification.additionalData;
            notifyMutable.k = notification.k;
            notifyMutable.bigPicture = notification.bigPicture;
            notifyMutable.m = notification.m;
            notifyMutable.n = notification.n;
            notifyMutable.o = notification.o;
            notifyMutable.p = notification.p;
            notifyMutable.q = notification.q;
            notifyMutable.groupKey = notification.groupKey;
            notifyMutable.s = notification.s;
            notifyMutable.t = notification.t;
            notifyMutable.u = notification.u;
            notifyMutable.v = notification.v;
            notifyMutable.collapseId = notification.collapseId;
            notifyMutable.x = notification.x;
            notifyMutable.y = notification.y;

            // set custom androidNotificationId and extender
            notifyMutable.androidNotificationId = push.getAndroidNotificationId();
            // The extender is replaced by a CallbackTask that holds this handler, the context, the
            // Push and the original notification.
            notifyMutable.notificationExtender = new CallbackTask(this, context, push, notification, 0);

            notificationReceivedEvent.complete(notifyMutable);
            Log.v("debug-push", "NotificationServiceExtension.remoteNotificationReceived end");
        } else {
            notificationReceivedEvent.complete(null);
        }
    }

    /**
     * Blocking download. Android rejects network access on the main thread, so this must run in
     * the background. Any Throwable, including a malformed or null URL, gives null. decodeStream
     * also returns null for data it cannot decode.
     */
    public static Bitmap getBitmapFromUrl(Context context, String url) {
        try {
            URL imageURL = new URL(url);
            URLConnection connection = imageURL.openConnection();
            // try-with-resources closes the stream after decoding, on both the success and the
            // failure path.
            try (InputStream inputStream = connection.getInputStream()) {
                Bitmap result = BitmapFactory.decodeStream(inputStream);
                Log.i("debug-push", "NotificationServiceExtension.getBitmapFromURL success, url = " + url);
                return result;
            }
        } catch (Throwable t) {
            Log.i("debug-push", "NotificationServiceExtension.getBitmapFromURL failed, url = " + url);

            // A failure is only reported as an event when there is a URL to report.
            if (url != null) {
                ArrayMap errorLog = new ArrayMap<>();
                errorLog.put("url", url);
                errorLog.put("message", t.getMessage());

                AppDataUtils.logEvent(context, "getBitmapFailed", errorLog);
            }

            return null;
        }
    }
}
