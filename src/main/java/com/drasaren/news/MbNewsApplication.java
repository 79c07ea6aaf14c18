package com.drasaren.news;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.internal.ads.hm;
import com.onesignal.OneSignal;
import com.drasaren.news.classes.ScreenReceiver;
import com.drasaren.news.notification.NotificationServiceExtension;
import com.drasaren.news.protocal.model.UserLikeActionCache;
import com.drasaren.news.protocal.response.GetCommentResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import account.AccountInfo;
import app.core2.AppComponents;
import app.social.AppDataUtils;
import app.social.CrashHandler;
import news.ui.AppContextHolder;
import news.ui.AppStartupTask;
import news.ui.ConfigHolder;
import news.ui.DeviceInfo;

/**
 * The app's process: fills the shared components and state from the preferences, then runs the
 * startup tasks (screen receiver, crash keys, notification channels).
 */
public class MbNewsApplication extends Application {
    /** Whether login analytics are sent on the fast path (the last argument of the logLogin* calls). */
    public static boolean analyticFastPast;
    /** Like states the user set, by thread id, shown until the server's counts catch up. */
    public static Map<String, UserLikeActionCache> userLikeActionCache = new HashMap<>();
    /** The last comment-thread answers, by thread id. */
    public static Map<String, GetCommentResponse> updateCommentResponseCache = new HashMap<>();
    /** "news_list" or "magazine_list": the list the user is on. */
    public static String currentScreen = "news_list";
    public static String from = "";
    public static String currentPage = "";
    public static String externalLaunchSource = "";
    public static String updateReason = "";
    public static Boolean pageFlag;
    public static boolean pagesLoaded;
    public static boolean mbIdLoginEnabled;
    public static boolean isCrossAppLoginShown;
    public static long lastChangeTime;
    public static long accountChangedTime;

    public ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponents components = AppContextHolder.prefs;
        components.context = this;
        components.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        components.settingsPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        loadState(components.sharedPreferences, components.store, this);
        // The theme chosen in Settings (sp-key-theme) holds from the start.
        AppCompatDelegate.setDefaultNightMode(components.sharedPreferences.getInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));

        // Events are logged to Flurry too (AppDataUtils.logEvent); the agent starts with an empty API key.
        new FlurryAgent.Builder().build(this, "");

        // Pushes reach the app through the push SDK's remote-notification handler.
        OneSignal.initWithContext(this);
        OneSignal.setRemoteNotificationReceivedHandler(new NotificationServiceExtension());

        // A broadcast that can no longer be delivered must not take the process down.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), 0));

        new AppStartupTask(this, 1).run();
        new AppStartupTask(this, 2).run();
        new AppStartupTask(this, 3).run();
    }

    /** Puts what the preferences hold about the device, the account and the game centre into the state. */
    static void loadState(SharedPreferences prefs, hm state, Context context) {
        DeviceInfo device = state.c;
        device.uuid = AppDataUtils.INSTANCE.getUuid();
        // Settings shows it on the version row; a long press there copies the uuid.
        device.troubleshootingId = device.uuid;
        device.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        device.locale = Locale.getDefault().toString();
        device.groupId = prefs.getString("sp-key-develop-group-id", "unset");
        long firstLaunch = prefs.getLong("sp-key-first-launch", 0L);
        if (firstLaunch == 0L) {
            firstLaunch = System.currentTimeMillis() / 1000;
            prefs.edit().putLong("sp-key-first-launch", firstLaunch).apply();
        }
        device.firstLaunch = firstLaunch;
        device.sessionCount = prefs.getInt("sp-key-session-count", 0) + 1;
        prefs.edit().putInt("sp-key-session-count", device.sessionCount).apply();
        device.zipCode = prefs.getString("sp-key-zip-code", "");
        device.prefectureCode = prefs.getString("sp-key-prefecture", "");
        device.notificationEnabled = prefs.getInt("sp-key-notification-enabled", 0) == 1;

        AccountInfo account = state.f;
        account.userId = prefs.getString("sp-key-mb-id", "");
        account.mbId = account.userId;
        account.email = prefs.getString("sp-key-email", "");
        account.userName = prefs.getString("sp-key-user-name", "");
        account.accessToken = prefs.getString("sp-key-user-accesstoken", "");
        account.loggedIn = !account.userId.isEmpty();

        ConfigHolder gameCenter = state.e;
        gameCenter.token = prefs.getString("sp-key-game-center-token", "");
        gameCenter.username = prefs.getString("sp-key-game-center-username", "");
        gameCenter.password = prefs.getString("sp-key-game-center-password", "");
        gameCenter.syncCheck = prefs.getString("sp-key-game-center-sync-check", "");
        gameCenter.rewardId = prefs.getString("sp-key-game-center-reward-id", "");

        state.b = prefs.getBoolean("sp-key-onboarding_finished", false);
    }
}
