package com.drasaren.news.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;

import com.drasaren.news.TestServer;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.social.PushNotifier;
import news.ui.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03 a push received, J04 re-shown on USER_PRESENT, J24 push settings, J25 push centre, J35 notification permission. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private SharedPreferences prefs;
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        PushNotifier.historyRef.set(null);
    }

    private static String push(String id, String pushRef) {
        return "{\"id\":\"" + id + "\",\"title\":\"Title " + id + "\",\"body\":\"Body " + id + "\","
                + "\"additionalData\":{\"push_ref\":\"" + pushRef + "\",\"scheme\":\"mbnews://open?id=" + id + "\"}}";
    }

    private JsonObject history() {
        return PushNotifier.loadPushHistory(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPushIsSavedShownAsTheAppsNotificationAndCancelledById() throws Exception {
        OneSignal.handlePush(push("p1", "breaking_news"));
        TestServer.idleUntil(() -> history().has("p1"));
        Notification shown = shadowOf(notifications).getNotification("p1".hashCode());
        assertNotNull(shown);
        assertNotNull(shown.contentView);
        assertEquals("Title p1", history().getAsJsonObject("p1").get("title").getAsString());

        OneSignal.handlePush("{\"id\":\"c1\",\"additionalData\":{\"cancel_push_id\":\"p1\"}}");
        TestServer.idleUntil(() -> !history().has("p1"));
        assertNull(shadowOf(notifications).getNotification("p1".hashCode()));
        assertFalse(history().has("c1"));
    }
}
