package com.drasaren.news.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment;
import com.drasaren.news.ui.onboarding.NotificationPermissionFragment;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.drasaren.news.ui.dialogs.fragments.PushSettingsDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.webui.PushOptionSwitchHolder;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import org.robolectric.android.controller.ActivityController;

import app.social.PushNotifier;
import news.ui.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

/** A push received, re-shown on USER_PRESENT, push settings, push centre, notification permission. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private SharedPreferences prefs;
    private NotificationManager notifications;
    private stubserver.StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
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

    /** Hands a push over and waits until it is saved (pushes come one at a time). */
    private void receive(String json, String id) throws Exception {
        OneSignal.handlePush(json);
        TestServer.idleUntil(() -> history().has(id));
    }

    @Test
    public void aPushIsSavedShownAsTheAppsNotificationAndCancelledById() throws Exception {
        OneSignal.handlePush(push("p1", "breaking_news"));
        TestServer.idleUntil(() -> history().has("p1"));
        Notification shown = shadowOf(notifications).getNotification("p1".hashCode());
        assertNotNull(shown);
        assertNotNull(shown.contentView);
        assertEquals("Title p1", history().getAsJsonObject("p1").get("title").getAsString());
        // a tap opens the app
        shown.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        OneSignal.handlePush("{\"id\":\"c1\",\"additionalData\":{\"cancel_push_id\":\"p1\"}}");
        TestServer.idleUntil(() -> !history().has("p1"));
        assertNull(shadowOf(notifications).getNotification("p1".hashCode()));
        assertFalse(history().has("c1"));
    }

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // the event bus outlives the test: the activity leaves it
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity launch() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity activity = controller.get();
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
        receive(push("p1", "news"), "p1");
        receive(push("p2", "news").replace("mbnews://open?id=p2", "mbnews://open?external=true&link=https://news.example/a2"), "p2");
        receive(push("p3", "news"), "p3");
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

    private static PushSettingsDialogFragment pushSettings(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PushSettingsDialogFragment) return (PushSettingsDialogFragment) f;
        }
        return null;
    }

    @Test
    public void pushSettingsFromTheSettingsTabKeepDoNotDisturbHoursAndCategories() throws Exception {
        MainActivity activity = launch();
        TestServer.idleUntil(() -> prefs.contains("sp-key-push-settings"));
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        TestServer.idleUntil(() -> activity.settingsFragment != null && activity.settingsFragment.getView() != null);
        activity.settingsFragment.getView().findViewById(R.id.fragment_settings_push_settings_button).performClick();
        TestServer.idleUntil(() -> pushSettings(activity) != null && pushSettings(activity).getView() != null);
        PushSettingsDialogFragment settings = pushSettings(activity);

        settings.binding.fragmentPushSettingsNoDisturbSwitch.performClick();
        assertEquals("23:00-07:00", settings.binding.fragmentPushSettingsNoDisturbTv.getText().toString());
        settings.binding.fragmentPushSettingsNoDisturbLayout.performClick();
        android.app.Dialog hours = getLatestDialog();
        hours.<NumberPicker>findViewById(R.id.dialog_no_disturb_from_picker).setValue(22);
        hours.<NumberPicker>findViewById(R.id.dialog_no_disturb_to_picker).setValue(6);
        hours.findViewById(R.id.dialog_action_tv).performClick();
        TestServer.idleUntil(() -> settings.noDisturbTo == 6);
        assertEquals("22:00-06:00", settings.binding.fragmentPushSettingsNoDisturbTv.getText().toString());
        // the server's categories
        assertEquals("Daily digest", settings.pushOptionSwitches.get(1).option.title);
        for (PushOptionSwitchHolder option : settings.pushOptionSwitches) {
            if (option.option.pushRef.equals("digest")) option.switchView.performClick();
        }

        settings.binding.backButton.performClick();
        TestServer.idleUntil(() -> pushSettings(activity) == null);
        JsonObject saved = com.google.gson.JsonParser.parseString(prefs.getString("sp-key-push-settings-value", "")).getAsJsonObject();
        assertTrue(saved.get("no_disturb").getAsBoolean());
        assertEquals(22, saved.get("no_disturb_from").getAsInt());
        assertEquals(6, saved.get("no_disturb_to").getAsInt());
        assertFalse(saved.get("digest").getAsBoolean());
        assertTrue(saved.get("breaking").getAsBoolean());
        TestServer.idleUntil(() -> "false".equals(OneSignal.getSentTags().optString("digest")));
    }

    @Test
    public void theNewestPushReceivedWithTheScreenOffIsShownAgainWhenTheUserIsPresent() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        receive(push("b1", "news"), "b1");
        receive(push("b2", "news"), "b2");
        notifications.cancelAll();

        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // the worker waits 12 s, by the wall clock in this WorkManager and by delays on the main looper
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(notifications).getNotification("b2".hashCode()) != null;
        });
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Title b2", shadowOf(notifications).getNotification("b2".hashCode()).extras.getString(Notification.EXTRA_TITLE));
        TestServer.idleUntil(() -> !history().getAsJsonObject("b1").get("receiveInBackground").getAsBoolean());
    }

    /** A first run from MainActivity, through onboarding to its notification permission page. */
    private OnboardingActivity permissionPage() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        TestServer.idleUntil(() -> controller.get().currentFragment != null && prefs.contains("sp-key-push-settings"));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        while (!(onboarding.fragments.get(onboarding.pageIndex) instanceof NotificationPermissionFragment)) onboarding.onNext();
        shadowOf(Looper.getMainLooper()).idle();
        return onboarding;
    }

    @Test
    public void theOnboardingPermissionPageAsksForNotificationsAndADenialTurnsThePushesOff() throws Exception {
        OnboardingActivity onboarding = permissionPage();
        int page = onboarding.pageIndex;
        onboarding.fragments.get(page).getView().performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(onboarding).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject saved = com.google.gson.JsonParser.parseString(prefs.getString("sp-key-push-settings-value", "")).getAsJsonObject();
        assertFalse(saved.get("all").getAsBoolean());
        assertFalse(saved.get("breaking").getAsBoolean());
        assertEquals(page + 1, onboarding.pageIndex);
        // and a push is not shown
        OneSignal.handlePush(push("d1", "breaking"));
        assertNull(shadowOf(notifications).getNotification("d1".hashCode()));
    }

    @Test
    public void aGrantReachesLaunchSyncAndAnEarlierGrantMovesOnWithoutAPrompt() throws Exception {
        OnboardingActivity onboarding = permissionPage();
        int page = onboarding.pageIndex;
        onboarding.fragments.get(page).getView().performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(onboarding).getLastRequestedPermission();
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page + 1, onboarding.pageIndex);
        assertEquals(1, prefs.getInt("sp-key-notification-enabled", 0));

        // back on the page with the permission granted: a tap goes on, no prompt
        onboarding.onPrevious();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(Looper.getMainLooper()).idle();
        onboarding.fragments.get(page).getView().performClick();
        assertEquals(page + 1, onboarding.pageIndex);
        assertTrue(request == shadowOf(onboarding).getLastRequestedPermission());

        // the app's next start reports notifications on
        while (!onboarding.isFinishing()) onboarding.onNext();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        String uuid = ((news.ui.DeviceInfo) ((com.google.android.gms.internal.ads.hm) AppContextHolder.prefs.store).c).uuid;
        TestServer.idleUntil(() -> server.received("funcs=launchSync").stream().map(r -> r.getAsJsonObject("params"))
                .anyMatch(p -> uuid.equals(p.get("uuid").getAsString()) && p.get("notificationEnabled").getAsBoolean()));
    }
}
