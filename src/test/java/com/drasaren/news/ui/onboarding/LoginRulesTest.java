package com.drasaren.news.ui.onboarding;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.GetMbVerifyCodeRequest;
import com.drasaren.news.protocal.request.SendMbVerifyCodeRequest;
import com.drasaren.news.ui.dialogs.EmailInvalidDialog;
import com.google.android.gms.internal.ads.hm;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import news.ui.AppContextHolder;
import news.ui.DeviceInfo;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules email sign-in rests on: the email check, and the access token's refresh time and threshold. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        ((DeviceInfo) ((hm) AppContextHolder.prefs.store).c).deviceId = "device-1";
    }

    /** A first run that opens onboarding on its email page, once the client settings are in. */
    private EmailFragment emailPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        prefs.edit().putInt("sp-key-onboarding-page-index", 2).commit();
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (EmailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private static Dialog send(EmailFragment page, String input) {
        Dialog before = ShadowDialog.getLatestDialog();
        page.emailInput.setText(input);
        page.actionLayout.performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : latest;
    }

    @Test
    public void theEmailCheckRefusesMalformedAndBlacklistedAddressesAndSendsTheTrimmedOne() throws Exception {
        EmailFragment page = emailPage();
        // blank input does nothing
        assertNull(send(page, "   "));
        assertEquals(View.VISIBLE, page.actionIcon.getVisibility());

        // malformed: the invalid dialog, whose OK closes it
        for (String bad : new String[]{"reader@news", "@news.example", "reader@"}) {
            Dialog dialog = send(page, bad);
            assertTrue(bad, dialog instanceof EmailInvalidDialog);
            assertEquals(View.GONE, page.loadingBar.getVisibility());
            dialog.dismiss();
        }
        Dialog dialog = send(page, "reader@");
        assertEquals(page.getString(R.string.dialog_email_invalid_title), ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_action_tv).performClick();
        assertFalse(dialog.isShowing());

        // a domain on the server's email blacklist: no message, no code, the button back
        assertNull(send(page, "someone@mailinator.example"));
        assertEquals(View.VISIBLE, page.actionIcon.getVisibility());
        assertEquals(View.GONE, page.loadingBar.getVisibility());
        // the same domain in other letter case too
        assertNull(send(page, "someone@Mailinator.Example"));
        assertEquals(View.VISIBLE, page.actionIcon.getVisibility());

        // a good address is trimmed, kept, and gets its code
        assertNull(send(page, "  reader2@news.example "));
        // (and its answer stored here, where a late one would land in the next test's app)
        TestServer.idleUntil(() -> server.verificationCode("reader2@news.example") != null && !prefs.getString("sp-key-ems-verify-token", "").isEmpty());
        assertNull(server.verificationCode("someone@mailinator.example"));
        assertEquals("reader2@news.example", prefs.getString("sp-key-email", ""));
    }

    @Test
    public void loginStampsTheTokenRefreshTimeUnderTheServersThresholdAndLogoutResetsIt() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> main.currentFragment != null);
        // the client settings' threshold (one day), in the unit checkUserLogin compares with
        assertEquals(86400000L, prefs.getLong("refresh-accesstoken-threshold", 0L));

        ClientProxy proxy = ClientProxy.instance(RuntimeEnvironment.getApplication());
        proxy.sendRequest(100, new GetMbVerifyCodeRequest("stamp@news.example"));
        TestServer.idleUntil(() -> !prefs.getString("sp-key-ems-verify-token", "").isEmpty());
        long before = System.currentTimeMillis();
        proxy.sendRequest(101, new SendMbVerifyCodeRequest(server.verificationCode("stamp@news.example"), prefs.getString("sp-key-ems-verify-token", "")));
        TestServer.idleUntil(() -> !prefs.getString("sp-key-user-accesstoken", "").isEmpty());
        long stamped = prefs.getLong("refresh-accesstoken-time", 0L);
        assertTrue(stamped + " in [" + before + ", now]", stamped >= before && stamped <= System.currentTimeMillis());

        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        TestServer.idleUntil(() -> main.settingsFragment != null && main.settingsFragment.binding != null);
        main.settingsFragment.binding.fragmentSettingsLogoutButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("sp-key-user-accesstoken", null));
        assertEquals(0L, prefs.getLong("refresh-accesstoken-time", -1L));
    }
}
