package com.drasaren.news.ui.main;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.Client;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.ui.dialogs.fragments.NewsSourceDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.TabPreferencesFragment;
import com.drasaren.news.ui.main.magazine.MagazineSourceFragment;
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog;
import com.google.android.gms.internal.ads.hm;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import news.ui.AppContextHolder;
import news.ui.ConfigHolder;
import news.ui.DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab and what it opens: screen, news sources, tab order, theme, prefecture and zip, developer options, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private SharedPreferences prefs;
    private MainActivity activity;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
    }

    /** The activity leaves the event bus as it would when closed, so the next test's clicks reach only its own. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static hm state() {
        return (hm) AppContextHolder.prefs.store;
    }

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        activity = controller.get();
        TestServer.idleUntil(() -> activity.currentFragment != null);
    }

    private SettingsFragment openSettings() throws Exception {
        launch();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        TestServer.idleUntil(() -> activity.settingsFragment.getView() != null);
        return activity.settingsFragment;
    }

    private <T extends Fragment> T shown(Class<T> type) throws Exception {
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Picks a row of the list dialog the click opened. */
    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv);
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** What the stand-in server keeps for this device: updateUserMetadata or updateUserLibrary with nothing to change. */
    private static JsonObject server(String funcs) {
        try {
            URL url = new URL(Client.serverUrl + "service?mobile=2&funcs=" + funcs + "&uuid=" + ((DeviceInfo) state().c).uuid);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject(funcs);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void settingsScreenShowsAccountGemsVersionPolicyPagesAndFeedback() throws Exception {
        ConfigHolder gameCenter = (ConfigHolder) state().e;
        gameCenter.rewardId = "gc_session=s1";
        gameCenter.gemCount = 42;
        SettingsFragment settings = openSettings();
        assertEquals(View.VISIBLE, settings.binding.fragmentSettingsLoginButton.getVisibility());
        assertEquals(View.VISIBLE, settings.gemLayout.getVisibility());
        assertEquals("42", settings.gemCountTv.getText().toString());

        TextView version = settings.binding.fragmentSettingsVersionTv;
        assertEquals("v 2.02", version.getText().toString());
        version.performClick();
        String uuid = ((DeviceInfo) state().c).uuid;
        assertEquals("Troubleshooting ID: " + uuid, version.getText().toString());
        version.performLongClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(uuid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        settings.binding.fragmentSettingsFeedbackButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback%40reader-app.example", mail.getDataString());

        settings.binding.fragmentSettingsMagazineSettingsButton.performClick();
        shown(MagazineSourceFragment.class);
        settings.binding.fragmentSettingsLoginButton.performClick();
        shown(OnboardingBottomSheetDialog.class);
        settings.binding.pushCenterButton.performClick();
        shown(PushCenterDialogFragment.class);
    }

    @Test
    public void newsSourceSwitchIsSavedAndSyncedWhenTheUserLeaves() throws Exception {
        SettingsFragment settings = openSettings();
        settings.binding.fragmentSettingsNewsSourceButton.performClick();
        NewsSourceDialogFragment sources = shown(NewsSourceDialogFragment.class);
        SwitchCompat first = sources.binding.secondLayout.getChildAt(0).findViewById(R.id.item_push_option_switch);
        assertTrue(first.isChecked());
        first.performClick();
        sources.binding.firstLayout.performClick();
        TestServer.idleUntil(() -> !sources.isAdded());
        assertTrue(prefs.getString("sp-key-news-source-settings-value", "").contains("\"src_top\":false"));
        TestServer.idleUntil(() -> server("updateUserLibrary").toString().contains("{\"id\":\"src_top\",\"disabled\":true}"));
        // the app started again: the feed shows none of the source's items
        close();
        launch();
        for (Object item : FeedJobsTest.shownPage(activity).adapter.items)
            assertTrue(!(item instanceof MagazineVectorItem) || !"src_top".equals(((MagazineVectorItem) item).getAppearance().brand));
    }

    @Test
    public void homeTabsReorderedAreSavedSyncedAndComeBackOnAStartWithClearedPrefs() throws Exception {
        launch();
        activity.homeFragment.getView().findViewById(R.id.fragment_home_tab_preferences).performClick();
        TabPreferencesFragment tabs = shown(TabPreferencesFragment.class);
        RecyclerView list = tabs.binding.fragmentTabPreferencesRv;
        TestServer.idleUntil(() -> list.getChildCount() > 0);
        String firstPage = ((com.drasaren.news.protocal.model.HomeSettings.Page) tabs.adapter.dragPages.get(0)).vectorId;
        int from = list.getAdapter().getItemCount() - tabs.adapter.dragPages.size();
        tabs.dragCallback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(from + 1));
        tabs.binding.backButton.performClick();
        TestServer.idleUntil(() -> !tabs.isAdded());
        TabPageAdapter pager = activity.homeFragment.pageAdapter;
        TestServer.idleUntil(() -> firstPage.equals(pager.getVectorIdAt(pager.getCount() - tabs.adapter.dragPages.size() + 1)));
        // the pager shows the page of the tab now at its place, not the page that was there before
        int current = activity.homeFragment.viewPager.getCurrentItem();
        assertEquals(pager.getVectorIdAt(current), ((VectorFragment) pager.instantiateItem(activity.homeFragment.viewPager, current)).sourceId);
        TestServer.idleUntil(() -> server("updateUserLibrary").toString().contains("\"home\""));
        JsonObject home = server("updateUserLibrary").getAsJsonObject("sharedData").getAsJsonObject("tabOrdering");
        assertEquals(firstPage, home.getAsJsonArray("home").get(1).getAsJsonObject().get("vectorId").getAsString());
        assertTrue(prefs.getString("sp-key-home-pages", "").indexOf(firstPage) > 0);
        // a start afresh: the preferences cleared but for the device's uuid, and nothing of the last process held
        int homeCount = tabs.adapter.dragPages.size();
        controller.pause().stop().destroy();
        prefs.edit().clear().putString("sp-key-uuid", ((DeviceInfo) state().c).uuid).putBoolean("sp-key-onboarding_finished", true).commit();
        state().d.homePages = null;
        state().d.homeSettings = null;
        TestServer.start();
        launch();
        TestServer.idleUntil(() -> activity.homeFragment != null && activity.homeFragment.pageAdapter != null
                && firstPage.equals(activity.homeFragment.pageAdapter.getVectorIdAt(activity.homeFragment.pageAdapter.getCount() - homeCount + 1)));
    }

    @Test
    public void themeChosenIsSavedAndApplied() throws Exception {
        SettingsFragment settings = openSettings();
        settings.binding.fragmentSettingsThemeButton.performClick();
        pick(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("sp-key-theme", -100));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the settings started again in the dark theme: their texts are light
        close();
        TextView theme = openSettings().getView().findViewById(R.id.fragment_settings_theme_tv);
        assertTrue(Color.luminance(theme.getCurrentTextColor()) > 0.5f);
    }

    @Test
    public void prefectureAndZipCodeAreSavedShownAndSentAsMetadata() throws Exception {
        SettingsFragment settings = openSettings();
        settings.binding.fragmentSettingsPrefectureButton.performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv);
        assertEquals("青森県", rows.getAdapter().getView(1, null, rows).<TextView>findViewById(R.id.item_choice_tv).getText().toString());
        pick(1);
        assertEquals("02", prefs.getString("sp-key-prefecture", ""));
        TextView prefecture = settings.getView().findViewById(R.id.fragment_settings_prefecture_tv);
        assertTrue(prefecture.getText().toString().endsWith("青森県"));
        TestServer.idleUntil(() -> server("updateUserMetadata").has("userPrefectureCode")
                && server("updateUserMetadata").get("userPrefectureCode").getAsString().equals("02"));

        settings.binding.fragmentSettingsZipCodeButton.performClick();
        Dialog zip = ShadowDialog.getLatestDialog();
        zip.<EditText>findViewById(R.id.dialog_et).setText("10048");
        zip.findViewById(R.id.dialog_action_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("10048", prefs.getString("sp-key-zip-code", ""));
        TextView zipCode = settings.getView().findViewById(R.id.fragment_settings_zip_code_tv);
        assertTrue(zipCode.getText().toString().endsWith("10048"));
        TestServer.idleUntil(() -> "10048".equals(server("updateUserMetadata").get("userZipCode").getAsString()));
    }

    @Test
    public void developerServerAndGroupIdAreSavedAndShown() throws Exception {
        SettingsFragment settings = openSettings();
        settings.binding.fragmentSettingsServerButton.performClick();
        pick(1);
        assertEquals("prod", prefs.getString("sp-key-develop-server", ""));
        assertEquals("Server: prod", settings.getView().<TextView>findViewById(R.id.fragment_settings_server_tv).getText().toString());

        settings.binding.fragmentSettingsGroupIdButton.performClick();
        pick(3);
        assertEquals("3", prefs.getString("sp-key-develop-group-id", ""));
        assertEquals("3", ((DeviceInfo) state().c).groupId);
        assertEquals("Group: 3", settings.getView().<TextView>findViewById(R.id.fragment_settings_group_id_tv).getText().toString());
    }

    @Test
    public void logOutClearsTheAccountAndSyncs() throws Exception {
        prefs.edit().putString("sp-key-mb-id", "mb-7").putString("sp-key-email", "amy@example.com")
                .putString("sp-key-user-handle", "amy").putString("sp-key-user-accesstoken", "t0k").commit();
        SettingsFragment settings = openSettings();
        assertTrue(settings.binding.accountInfo.getText().toString().contains("@amy"));
        assertTrue(settings.binding.accountInfo.getText().toString().contains("amy@example.com"));
        settings.binding.fragmentSettingsLogoutButton.performClick();
        prefs.edit().remove("sp-key-magazine_subscribe").commit();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("sp-key-mb-id", null));
        assertEquals("", prefs.getString("sp-key-user-accesstoken", null));
        assertEquals(View.VISIBLE, settings.binding.fragmentSettingsLoginButton.getVisibility());
        assertEquals(View.GONE, settings.binding.accountInfo.getVisibility());
        // the launch sync went out and its answer came back
        TestServer.idleUntil(() -> prefs.contains("sp-key-magazine_subscribe"));
    }
}
