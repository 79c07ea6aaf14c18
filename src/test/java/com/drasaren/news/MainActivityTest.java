package com.drasaren.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.Menu;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.mbid.MbIdInAppLoginFragment;
import com.drasaren.news.ui.mbid.MbidLoginBottomSheetDialog;
import com.drasaren.news.ui.onboarding.LoginJobsTest;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.google.android.gms.internal.ads.hm;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.social.CrashHandler;
import news.ui.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: tabs, onboarding, deep links, startup tasks, launch sync. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
    }

    private MainActivity launch(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> activity.currentFragment != null || activity.isFinishing());
        return activity;
    }

    @Test
    public void returningUserGetsTheTabsTheClientSettingsName() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity activity = launch(new Intent());
        Menu menu = activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu();
        assertEquals(5, menu.size());
        assertEquals(R.id.tab_home, menu.getItem(0).getItemId());
        assertEquals(R.id.tab_settings, menu.getItem(3).getItemId());
        // a tab type this version does not know ("profile") leaves the others in place
        assertEquals(R.id.tab_unknow, menu.getItem(4).getItemId());
        assertSame(activity.homeFragment, activity.currentFragment);
        // launch sync and client settings came back from the server and were kept
        assertTrue(prefs.getString("sp-key-intro-settings", "").contains("aboutPage"));
    }

    @Test
    public void firstRunGoesThroughOnboardingFromItsSavedPageToTheTabsAndTheInAppLogin() throws Exception {
        // another app of the maker keeps an MB ID account on the device; nobody is logged in here
        LoginJobsTest.otherAppAccount(TestServer.start(), "friend@news.example", "friend");
        LoginJobsTest.call("POST", "service", "funcs=updateMbIdUserProfile&email=friend@news.example&handle=friend&displayName=Friend");
        ((hm) AppContextHolder.prefs.store).c.deviceId = "device-1";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity first = main.get();
        TestServer.idleUntil(() -> first.currentFragment != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        prefs.edit().putInt("sp-key-onboarding-page-index", 1).commit();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertEquals(1, onboarding.pageIndex);
        while (!onboarding.isFinishing()) onboarding.onNext();
        assertTrue(prefs.getBoolean("sp-key-onboarding_finished", false));
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // onboarding's result comes back to the tabs under it, which offer the in-app login
        main.pause().stop();
        shadowOf(first).receiveResult(next, shadowOf(onboarding).getResultCode(), null);
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        MbidLoginBottomSheetDialog sheet = (MbidLoginBottomSheetDialog) first.getSupportFragmentManager().findFragmentByTag("MbIdInAppLoginFragment");
        TestServer.idleUntil(() -> ((MbIdInAppLoginFragment) sheet.getPages().get(0)).getBinding().groupReadyState.getVisibility() == View.VISIBLE);
        assertEquals("friend@news.example", ((MbIdInAppLoginFragment) sheet.getPages().get(0)).getBinding().emailText.getText().toString());
        // continue logs in; the profile's answer comes after the sheet has gone and is kept
        ((MbIdInAppLoginFragment) sheet.getPages().get(0)).getBinding().loginActionRl.performClick();
        TestServer.idleUntil(() -> prefs.getString("sp-key-user-name", "").equals("Friend"));
        assertTrue(sheet.getCompleted() && !sheet.isAdded() && !first.isFinishing());
        assertEquals("friend", prefs.getString("sp-key-user-handle", ""));
    }

    @Test
    public void aLinkToAHomePageShowsItOnceThePagesHaveLoaded() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("mbnews://navigate?tab=home&tabPage=Life")));
        TestServer.idleUntil(() -> activity.homeFragment.pageAdapter != null);
        // the pages' load is told a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Life", activity.homeFragment.pageAdapter.getPageTitle(activity.homeFragment.viewPager.getCurrentItem()));
    }

    @Test
    public void navigateLinkOpensThePushCentre() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("mbnews://navigate?page=pushCenter")));
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PushCenterDialogFragment") != null);
    }

    @Test
    public void startupRegistersTheScreenReceiverTheCrashKeysAndTheCrashHandler() {
        MbNewsApplication app = (MbNewsApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.screenReceiver);
        assertEquals(Build.MODEL, FirebaseCrashlytics.getInstance().core.customKeys.get("deviceModel"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
