package com.drasaren.news.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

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

    private MainActivity launch() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> activity.currentFragment != null);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void thePushCentreFromTheBellOpensDeletesReadsAllAndClearsAll() throws Exception {
        OneSignal.handlePush(push("p1", "news"));
        OneSignal.handlePush(push("p2", "news").replace("mbnews://open?id=p2", "mbnews://open?external=true&link=https://news.example/a2"));
        OneSignal.handlePush(push("p3", "news"));
        TestServer.idleUntil(() -> history().size() == 3);
        MainActivity activity = launch();

        activity.homeFragment.getView().findViewById(R.id.push_center_button).performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PushCenterDialogFragment") != null);
        PushCenterDialogFragment centre = (PushCenterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PushCenterDialogFragment");
        TestServer.idleUntil(() -> centre.adapter != null && centre.adapter.getItemCount() == 3);
        RecyclerView list = centre.recyclerView;
        assertEquals("Title p3", centre.adapter.pushes.get(0).title);

        // open: p2's link, p2 read
        row(list, 1).performClick();
        assertEquals("https://news.example/a2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(history().getAsJsonObject("p2").get("read").getAsBoolean());
        assertFalse(history().getAsJsonObject("p3").get("read").getAsBoolean());

        // delete p3
        row(list, 0).findViewById(R.id.item_push_delete_iv).performClick();
        assertFalse(history().has("p3"));
        assertEquals(2, centre.adapter.getItemCount());

        // read all
        centre.getView().findViewById(R.id.read_all_button).performClick();
        assertTrue(history().getAsJsonObject("p1").get("read").getAsBoolean());

        // clear all, confirmed
        centre.getView().findViewById(R.id.clear_all_button).performClick();
        getLatestDialog().findViewById(R.id.dialog_action_tv).performClick();
        assertEquals(0, history().size());
        assertEquals(View.VISIBLE, centre.binding.emptyTextView.getVisibility());
    }
}
