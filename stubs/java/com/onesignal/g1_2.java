// Stand-in for the OneSignal push SDK's core, under its renamed name: forwards to OneSignal.
package com.onesignal;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class g1_2 {

    // removes the shown notification with this id
    public static void L(int androidNotificationId) {
        OneSignal.removeNotification(androidNotificationId);
    }

    public static void P(String key, String value) {
        OneSignal.sendTag(key, value);
    }

    public static void Q(JSONObject keyValues) {
        OneSignal.sendTags(keyValues);
    }

    // logs at level 1..7 (NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE)
    public static void b(int level, String message, Throwable throwable) {
        int priority;
        switch (level) {
            case 1: return;
            case 2: priority = Log.ASSERT; break;
            case 3: priority = Log.ERROR; break;
            case 4: priority = Log.WARN; break;
            case 5: priority = Log.INFO; break;
            case 6: priority = Log.DEBUG; break;
            default: priority = Log.VERBOSE; break;
        }
        Log.println(priority, "OneSignal", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }

    // the activity in front, or null
    public static Activity k() {
        return OneSignal.currentActivity;
    }

    // the device state, or null before init
    public static l_2 p() {
        return OneSignal.playerId == null ? null : new l_2(OneSignal.playerId);
    }
}
