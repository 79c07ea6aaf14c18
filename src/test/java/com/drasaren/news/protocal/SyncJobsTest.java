package com.drasaren.news.protocal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.google.android.gms.internal.ads.hm;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasaren.news.ui.dialogs.fragments.PushSettingsDialogFragment;
import com.drasaren.news.ui.onboarding.EmailFragment;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import news.ui.AppContextHolder;
import news.ui.DeviceInfo;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share, launch sync, user library, metadata, email contact, event log, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
    }

    private MainActivity launch() throws Exception {
        return launch(new Intent());
    }

    private MainActivity launch(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> activity.currentFragment != null);
        return activity;
    }

    private String uuid() {
        return ((DeviceInfo) ((hm) AppContextHolder.prefs.store).c).uuid;
    }

    /** The requests this device sent to a path or function. */
    private List<JsonObject> sent(String path) {
        List<JsonObject> got = server.received(path);
        got.removeIf(r -> !uuid().equals(param(r, "uuid")));
        return got;
    }

    private static String param(JsonObject request, String name) {
        JsonObject params = request.getAsJsonObject("params");
        if (params.has(name)) return params.get(name).getAsString();
        return request.has("json") && request.getAsJsonObject("json").has(name) ? request.getAsJsonObject("json").get(name).getAsString() : null;
    }

    @Test
    public void launchSyncSendsTheLocalSettingsAndKeepsWhatComesBack() throws Exception {
        prefs.edit().putString("sp-key-push-settings-value", "{\"alerts\":false}")
                .putString("sp-key-magazine_subscribe", "[{\"_id\":\"mag_food\",\"title\":\"old title\"}]").commit();
        launch();
        TestServer.idleUntil(() -> prefs.getString("sp-key-magazine_subscribe", "").contains("Food Notes"));
        JsonObject sync = sent("funcs=launchSync").get(0).getAsJsonObject("params");
        JsonObject sharedData = JsonParser.parseString(sync.get("sharedData").getAsString()).getAsJsonObject();
        assertTrue(sharedData.getAsJsonArray("pushSettings").toString().contains("{\"id\":\"alerts\",\"disabled\":true}"));
        assertTrue(sync.get("favorites").getAsString().contains("mag_food"));
        // the server's copy of the followed source, and its geolocation, are kept
        assertTrue(prefs.getString("sp-key-magazine_subscribe", "").contains("\"isSubscribe\":true"));
        assertEquals("TW", ((DeviceInfo) ((hm) AppContextHolder.prefs.store).c).geolocation.countryCode);
    }

    @Test
    public void aLoggedEventReachesTheLogEndpointFlurryAndFirebase() throws Exception {
        launch();
        TestServer.idleUntil(() -> !sent("/kibana/pageImpression").isEmpty());
        assertEquals("202", param(sent("/kibana/pageImpression").get(0), "appVer"));
        assertEquals("home", param(sent("/kibana/pageImpression").get(0), "tab"));
        assertTrue(com.flurry.sdk.f.events.stream().anyMatch(e -> e.id.equals("pageImpression")));
        assertTrue(com.google.android.gms.internal.measurement.a0_2.events.stream().anyMatch(e -> e.name.equals("pageImpression")));
    }

    @Test
    public void theShareTargetTheChooserReportsIsLogged() throws Exception {
        MainActivity activity = launch();
        // the system chooser tells the app's receiver which target the user picked
        activity.sendBroadcast(new Intent(activity, com.drasaren.news.classes.ShareCompleteReceiver.class)
                .putExtra("arg-web-url", "https://news.example/a1")
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "com.example.chat.ShareActivity")));
        TestServer.idleUntil(() -> !sent("/kibana/share").isEmpty());
        JsonObject share = sent("/kibana/share").get(0);
        assertTrue(param(share, "shareWith").contains("com.example.chat/"));
        assertEquals("https://news.example/a1", param(share, "url"));
    }

    @Test
    public void switchingAPushOffSendsTheLibraryTheMetadataAndThePushTags() throws Exception {
        MainActivity activity = launch();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        TestServer.idleUntil(() -> activity.findViewById(R.id.fragment_settings_push_settings_button) != null);
        activity.findViewById(R.id.fragment_settings_push_settings_button).performClick();
        TestServer.idleUntil(() -> pushSettings(activity) != null && pushSettings(activity).getView() != null);
        PushSettingsDialogFragment push = pushSettings(activity);
        String pushRef = push.pushOptionSwitches.get(0).option.pushRef;
        push.pushOptionSwitches.get(0).switchView.performClick();
        push.binding.fragmentPushSettingsAllSwitch.performClick();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // the library with the switch off
        TestServer.idleUntil(() -> !sent("funcs=updateUserLibrary").isEmpty());
        String library = sent("funcs=updateUserLibrary").get(0).getAsJsonObject("params").get("sharedData").getAsString();
        assertTrue(library, library.contains("{\"id\":\"" + pushRef + "\",\"disabled\":true}"));
        // the device metadata with notifications off, and the push tags
        TestServer.idleUntil(() -> !sent("funcs=updateUserMetadata").isEmpty());
        assertEquals("false", param(sent("funcs=updateUserMetadata").get(0), "notificationEnabled"));
        assertEquals(android.os.Build.MODEL, param(sent("funcs=updateUserMetadata").get(0), "deviceModel"));
        TestServer.idleUntil(() -> OneSignal.getSentTags() != null && OneSignal.getSentTags().has(pushRef));
        assertEquals("false", OneSignal.getSentTags().getString(pushRef));
    }

    private static PushSettingsDialogFragment pushSettings(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PushSettingsDialogFragment) return (PushSettingsDialogFragment) f;
        return null;
    }

    @Test
    public void anEmailEnteredAtOnboardingJoinsTheContactList() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", false).commit();
        // the device id a phone has (Robolectric's settings have none)
        ((DeviceInfo) ((hm) AppContextHolder.prefs.store).c).deviceId = "device-1";
        MainActivity first = launchFirstRun();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        while (!(onboarding.fragments.get(onboarding.pageIndex) instanceof EmailFragment)) onboarding.onNext();
        EmailFragment email = (EmailFragment) onboarding.fragments.get(onboarding.pageIndex);
        TestServer.idleUntil(() -> email.getView() != null);
        email.emailInput.setText("reader@news.example");
        email.emailInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        TestServer.idleUntil(() -> !sent("funcs=registerEmsContact").isEmpty());
        assertEquals("reader@news.example", param(sent("funcs=registerEmsContact").get(0), "userEmail"));
    }

    private MainActivity launchFirstRun() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }
}
