package com.drasaren.news.notification;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.drasaren.news.TestServer;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.social.PushNotifier;
import news.ui.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules a received push goes through: settings and do-not-disturb hours, cancel_push_id, the history's size. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {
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
        return "{\"id\":\"" + id + "\",\"title\":\"Title " + id + "\",\"additionalData\":{\"push_ref\":\"" + pushRef + "\"}}";
    }

    private JsonObject history() {
        return PushNotifier.loadPushHistory(RuntimeEnvironment.getApplication());
    }

    private boolean shown(String id) {
        return shadowOf(notifications).getNotification(id.hashCode()) != null;
    }

    private void settings(String json) {
        prefs.edit().putString("sp-key-push-settings-value", json).commit();
    }

    @Test
    public void settingsAndDoNotDisturbHoursDecideWhatIsShownAndKept() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // all off, or the push's category off: neither shown nor kept
        settings("{\"all\":false}");
        OneSignal.handlePush(push("a", "alerts"));
        settings("{\"all\":true,\"alerts\":false}");
        OneSignal.handlePush(push("b", "alerts"));
        // another category still comes through
        OneSignal.handlePush(push("c", "breaking_news"));
        TestServer.idleUntil(() -> history().has("c"));
        assertTrue(shown("c"));
        assertFalse(shown("a") || shown("b") || history().has("a") || history().has("b"));

        // inside the quiet hours (from this hour to the next): kept in the push centre, not shown
        settings("{\"no_disturb\":true,\"no_disturb_from\":[" + hour + "],\"no_disturb_to\":[" + (hour + 1) % 24 + "]}");
        OneSignal.handlePush(push("d", "alerts"));
        TestServer.idleUntil(() -> history().has("d"));
        assertFalse(shown("d"));
        assertFalse(history().getAsJsonObject("d").get("receiveInBackground").getAsBoolean());
        // outside the quiet hours, over midnight or within a day: shown
        settings("{\"no_disturb\":true,\"no_disturb_from\":[" + (hour + 1) % 24 + "],\"no_disturb_to\":[" + hour + "]}");
        OneSignal.handlePush(push("e", "alerts"));
        assertTrue(shown("e"));
        settings("{\"no_disturb\":true,\"no_disturb_from\":[" + (hour < 12 ? hour + 1 : 0) + "],\"no_disturb_to\":[" + (hour < 12 ? 23 : hour) + "]}");
        OneSignal.handlePush(push("e2", "alerts"));
        assertTrue(shown("e2"));
        // the switch off: the hours are not applied
        settings("{\"no_disturb\":false,\"no_disturb_from\":[" + hour + "],\"no_disturb_to\":[" + (hour + 1) % 24 + "]}");
        OneSignal.handlePush(push("f", "alerts"));
        assertTrue(shown("f"));
        // a push already in the history is not shown twice
        notifications.cancelAll();
        OneSignal.handlePush(push("c", "breaking_news"));
        assertFalse(shown("c"));
    }

    @Test
    public void cancelPushIdRemovesThePushItsCollapsedPushesAndItsNotification() throws Exception {
        OneSignal.handlePush("{\"id\":\"g\",\"title\":\"G\",\"additionalData\":{\"collapsed_pushes\":\"[{\\\"title\\\":\\\"G0\\\"}]\"}}");
        TestServer.idleUntil(() -> history().has("g#0"));
        OneSignal.handlePush(push("h", "alerts"));
        TestServer.idleUntil(() -> history().has("h"));
        assertTrue(shown("g"));

        // an unknown id changes nothing
        OneSignal.handlePush("{\"id\":\"x1\",\"additionalData\":{\"cancel_push_id\":\"nope\"}}");
        OneSignal.handlePush("{\"id\":\"x2\",\"additionalData\":{\"cancel_push_id\":\"g\"}}");
        TestServer.idleUntil(() -> !history().has("g"));
        assertFalse(history().has("g#0"));
        assertFalse(shown("g"));
        assertTrue(history().has("h") && shown("h"));
        assertFalse(history().has("x1") || history().has("x2"));
    }

    @Test
    public void theHistoryKeepsTheNewest500() throws Exception {
        JsonObject full = new JsonObject();
        for (int i = 0; i < 500; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("pushId", "old" + i);
            full.add("old" + i, p);
        }
        PushNotifier.savePushHistory(RuntimeEnvironment.getApplication(), full);
        OneSignal.handlePush(push("new", "alerts"));
        TestServer.idleUntil(() -> history().has("new"));
        assertEquals(500, history().size());
        assertFalse(history().has("old0"));
        assertNotNull(history().get("old1"));
        assertNull(history().get("old500"));
    }
}
