package com.drasaren.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.social.CrashHandler;
import news.ui.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: J01 tabs, J02 onboarding, J05 deep links, J09 startup tasks, J38 launch sync. */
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
        assertEquals(4, menu.size());
        assertEquals(R.id.tab_home, menu.getItem(0).getItemId());
        assertEquals(R.id.tab_settings, menu.getItem(3).getItemId());
        assertSame(activity.homeFragment, activity.currentFragment);
        // launch sync and client settings came back from the server and were kept
        assertTrue(prefs.getString("sp-key-intro-settings", "").contains("aboutPage"));
    }

    @Test
    public void firstRunGoesThroughOnboardingFromItsSavedPageToTheTabs() throws Exception {
        MainActivity first = launch(new Intent());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        prefs.edit().putInt("sp-key-onboarding-page-index", 1).commit();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertEquals(1, onboarding.pageIndex);
        while (!onboarding.isFinishing()) onboarding.onNext();
        assertTrue(prefs.getBoolean("sp-key-onboarding_finished", false));
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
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
