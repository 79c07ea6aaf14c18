package com.drasaren.news.ui.onboarding;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.EmailInvalidDialog;
import com.drasaren.news.ui.dialogs.EmailVerifyResultDialog;

import com.drasaren.news.protocal.Client;
import com.drasaren.news.sso.mbid.AccountMangerHelper;
import com.google.android.gms.internal.ads.hm;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import news.ui.AppContextHolder;
import news.ui.DeviceInfo;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login: onboarding's login pages, email code, MB ID one-tap, login bottom sheet, intro pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        // the device id a phone has (Robolectric's settings have none)
        ((DeviceInfo) ((hm) AppContextHolder.prefs.store).c).deviceId = "device-1";
    }

    /** A first run: MainActivity starts onboarding, which opens at the saved page. */
    private OnboardingActivity onboarding(int savedPage) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        prefs.edit().putInt("sp-key-onboarding-page-index", savedPage).commit();
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(OnboardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private static void enterPin(VerificationCodeFragment page, String code) {
        for (int i = 0; i < code.length(); i++) page.pinView.d_3.get(i).setText(code.substring(i, i + 1));
    }

    private static String dialogTitle(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString();
    }

    public static JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Client.serverUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Another app of the same maker signed the user up with an email code and keeps the MB ID account. */
    public static Account otherAppAccount(StubServer server, String email, String userName) throws Exception {
        String token = call("POST", "api/request_email_verify", "email=" + email).get("verifyToken").getAsString();
        JsonObject login = call("PUT", "api/verify_email", "code=" + server.verificationCode(email) + "&verifyToken=" + token);
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account(email, AccountMangerHelper.accountType(RuntimeEnvironment.getApplication()));
        manager.addAccountExplicitly(account, null, null);
        manager.setAuthToken(account, AccountMangerHelper.AUTH_TOKEN_TYPE, login.get("accessToken").getAsString());
        manager.setUserData(account, AccountMangerHelper.USER_DATA, "{\"createBy\":\"com.drasaren.other\",\"username\":\"" + userName
                + "\",\"mbid\":\"" + login.getAsJsonObject("user").get("uuid").getAsString() + "\"}");
        return account;
    }

    @Test
    public void anMbIdAccountOfAnotherAppLogsInWithOneTap() throws Exception {
        otherAppAccount(server, "friend@news.example", "friend");
        OnboardingActivity activity = onboarding(2);
        MbIdCrossAppLoginFragment crossApp = (MbIdCrossAppLoginFragment) page(activity);
        TestServer.idleUntil(() -> crossApp.binding.groupLoginReady.getVisibility() == View.VISIBLE);
        assertEquals("friend@news.example", crossApp.binding.emailText.getText().toString());
        assertEquals("@friend", crossApp.binding.userNameText.getText().toString());
        crossApp.binding.loginActionRl.performClick();
        TestServer.idleUntil(() -> page(activity) instanceof OnboardingSummarizeFragment);
        assertEquals("friend@news.example", prefs.getString("sp-key-email", ""));
        assertTrue(!prefs.getString("sp-key-mb-id", "").isEmpty());
        assertEquals("true", OneSignal.getSentTags().optString("mbLogin"));
    }

    @Test
    public void anMbIdAccountOfAnotherAppRemovedBeforeItsPageSkipsThePage() throws Exception {
        Account account = otherAppAccount(server, "gone@news.example", "gone");
        OnboardingActivity activity = onboarding(1);
        AccountManager.get(RuntimeEnvironment.getApplication()).removeAccountExplicitly(account);
        activity.onNext();
        TestServer.idleUntil(() -> page(activity) instanceof OnboardingSummarizeFragment);
    }

    /** A returning user on the Settings tab. */
    private MainActivity settingsTab() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> main.currentFragment != null);
        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        TestServer.idleUntil(() -> main.settingsFragment != null && main.settingsFragment.binding != null);
        return main;
    }

    private static OnboardingBottomSheetDialog sheet(MainActivity main) {
        return (OnboardingBottomSheetDialog) main.getSupportFragmentManager().findFragmentByTag("OnboardingBottomSheetDialog");
    }

    private static Fragment sheetPage(MainActivity main) {
        return sheet(main).getChildFragmentManager().findFragmentById(R.id.fragment_container_view1);
    }

    @Test
    public void loginSheetFromSettingsResumesAtTheCodeAndEndsLoggedIn() throws Exception {
        MainActivity main = settingsTab();
        main.settingsFragment.binding.fragmentSettingsLoginButton.performClick();
        TestServer.idleUntil(() -> sheet(main) != null && sheetPage(main) instanceof EmailFragment);
        EmailFragment email = (EmailFragment) sheetPage(main);
        email.emailInput.setText("sheet@news.example");
        email.actionLayout.performClick();
        TestServer.idleUntil(() -> sheetPage(main) instanceof VerificationCodeFragment);
        // closed on the code page, the sheet opens there again
        sheet(main).dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.settingsFragment.binding.fragmentSettingsLoginButton.performClick();
        TestServer.idleUntil(() -> sheet(main) != null && sheetPage(main) instanceof VerificationCodeFragment);
        enterPin((VerificationCodeFragment) sheetPage(main), server.verificationCode("sheet@news.example"));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EmailVerifyResultDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_tv).performClick();
        // the profile comes back and the app starts again on its tabs, logged in
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!prefs.getString("sp-key-user-accesstoken", "").isEmpty());
        assertEquals("sheet@news.example", prefs.getString("sp-key-email", ""));
    }

    @Test
    public void introPagesPageThroughToTheNotificationPage() throws Exception {
        OnboardingActivity activity = onboarding(0);
        IntroFragment intro = (IntroFragment) page(activity);
        assertEquals(2, intro.indicatorLayout.getChildCount());
        TextView action = intro.actionLayout.findViewById(R.id.onboarding_intro_action_tv);
        assertEquals("Start", action.getText().toString());
        intro.actionLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals("Allow notifications", action.getText().toString());
        intro.actionLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof NotificationPermissionFragment);
        assertEquals(1, prefs.getInt("sp-key-onboarding-page-index", 0));
    }

    @Test
    public void aSavedPageBeyondTheLastStartsAtTheFirstAndPagesOn() throws Exception {
        OnboardingActivity activity = onboarding(9);
        assertTrue(page(activity) instanceof IntroFragment);
        activity.onNext();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof NotificationPermissionFragment);
    }

    @Test
    public void emailGetsACodeAndTheCodeLogsIn() throws Exception {
        OnboardingActivity activity = onboarding(2);
        EmailFragment email = (EmailFragment) page(activity);
        // an invalid address shows its dialog and sends nothing
        email.emailInput.setText("not-an-address");
        email.actionLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof EmailInvalidDialog);
        ShadowDialog.getLatestDialog().dismiss();

        email.emailInput.setText("reader@news.example");
        email.actionLayout.performClick();
        TestServer.idleUntil(() -> page(activity) instanceof VerificationCodeFragment);
        VerificationCodeFragment code = (VerificationCodeFragment) page(activity);
        String sent = server.verificationCode("reader@news.example");
        assertNotNull(sent);

        // a wrong code shows the fail dialog and clears the boxes
        enterPin(code, sent.equals("0000") ? "1111" : "0000");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EmailVerifyResultDialog);
        assertEquals(activity.getString(R.string.dialog_verify_fail), dialogTitle(ShadowDialog.getLatestDialog()));
        assertEquals("", code.pinView.getValue());
        ShadowDialog.getLatestDialog().dismiss();

        enterPin(code, sent);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EmailVerifyResultDialog
                && dialogTitle(ShadowDialog.getLatestDialog()).equals(activity.getString(R.string.dialog_verify_success)));
        assertEquals("reader@news.example", prefs.getString("sp-key-email", ""));
        assertTrue(!prefs.getString("sp-key-mb-id", "").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof OnboardingSummarizeFragment);
    }
}
