package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.main.SettingsFragment;
import com.google.android.gms.internal.ads.hm;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.state.PrefectureChangedEvent;
import events.ZipCodeChangedEvent;
import news.ui.AppContextHolder;
import news.ui.DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the settings dialogs: the zip code check, and a change synced only when it is one. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private final List<Object> changes = new ArrayList<>();

    @Subscribe
    public void onEvent(ZipCodeChangedEvent event) {
        changes.add(event);
    }

    @Subscribe
    public void onEvent(PrefectureChangedEvent event) {
        changes.add(event);
    }

    @Test
    public void zipCodeNeedsFiveDigitsAndOnlyAChangeIsSavedAndSynced() throws Exception {
        TestServer.start();
        AppContextHolder.prefs.sharedPreferences.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        DeviceInfo device = (DeviceInfo) ((hm) AppContextHolder.prefs.store).c;
        device.zipCode = "10048";
        device.prefectureCode = "02";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity activity = controller.get();
        TestServer.idleUntil(() -> activity.currentFragment != null);
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        TestServer.idleUntil(() -> activity.settingsFragment.getView() != null);
        SettingsFragment settings = activity.settingsFragment;
        EventBus.getDefault().register(this);

        settings.binding.fragmentSettingsZipCodeButton.performClick();
        Dialog zip = ShadowDialog.getLatestDialog();
        EditText field = zip.findViewById(R.id.dialog_et);
        TextView ok = zip.findViewById(R.id.dialog_action_tv);
        assertEquals("10048", field.getText().toString());
        assertTrue(ok.isEnabled());
        field.setText("1004");
        assertFalse(ok.isEnabled());
        field.setText("1004876");
        assertEquals("10048", field.getText().toString());
        assertTrue(ok.isEnabled());
        // the same code again: the dialog closes, nothing is saved or sent
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(zip.isShowing());
        assertFalse(AppContextHolder.prefs.sharedPreferences.contains("sp-key-zip-code"));

        // the prefecture in effect picked again: likewise
        settings.binding.fragmentSettingsPrefectureButton.performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv);
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppContextHolder.prefs.sharedPreferences.contains("sp-key-prefecture"));
        assertTrue(changes.isEmpty());
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }
}
