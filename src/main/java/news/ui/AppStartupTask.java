/*
 * Runs one of four application-wide actions chosen by taskId. 0 unregisters the screen receiver. 1
 * creates it and registers it for user-present, screen-off and screen-on broadcasts. 2 writes
 * device details as Crashlytics custom keys. Any other id creates notification channels. The
 * receiver is shared through application.screenReceiver, so task 0 acts on whatever task 1 last
 * stored there.
 */
package news.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.social.NewsPreferences;

import com.google.firebase.crashlytics.internal.common.o_2;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.classes.ScreenReceiver;
import com.drasaren.news.protocal.model.NewsPreference;
import com.onesignal.U_2;

import java.util.ArrayList;
import java.util.List;

public final class AppStartupTask implements Runnable {
    public final int taskId;
    public final MbNewsApplication application;

    public AppStartupTask(MbNewsApplication application, int taskId) {
        this.taskId = taskId;
        this.application = application;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ScreenReceiver screenReceiver = application.screenReceiver;
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, and the field is left set, so a second 0 run after one registration
                // throws.
                if (screenReceiver != null)
                    application.unregisterReceiver(screenReceiver);
                return;

            case 1:
                // The receiver is stored in the application before registering, so a later task 0
                // can find it.
                application.screenReceiver = new ScreenReceiver();
                IntentFilter screenReceiveFilter = new IntentFilter();
                screenReceiveFilter.addAction(Intent.ACTION_USER_PRESENT);
                screenReceiveFilter.addAction(Intent.ACTION_SCREEN_OFF);
                screenReceiveFilter.addAction(Intent.ACTION_SCREEN_ON);
                application.registerReceiver(application.screenReceiver, screenReceiveFilter);
                return;

            case 2:
                // 將裝置記憶體與機型資訊記錄為自訂鍵
                ActivityManager amgr = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                FirebaseCrashlytics analyticsTracker;
                try {
                    analyticsTracker = FirebaseCrashlytics.getInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                o_2 core = analyticsTracker.core;
                // One try covers all four keys, so an exception on one skips every key after it.
                try {
                    // Memory classes are per-app heap limits in megabytes, stored as strings; for
                    // example 256 becomes "256".
                    core.c("heapSize", Integer.toString(amgr.getMemoryClass()));
                    core.c("largeHeapSize", Integer.toString(amgr.getLargeMemoryClass()));
                    core.c("deviceManufacturer", Build.MANUFACTURER);
                    core.c("deviceModel", Build.MODEL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                // 建立通知頻道
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    List<NotificationChannel> channels = new ArrayList<>();
                    androidx.core.app.c_2.l();
                    NewsPreference[] defaultNewsSources = NewsPreferences.DEFAULT_NEWS_SOURCES;
                    NotificationChannel channel = U_2.a();
                    U_2.C(channel);
                    channels.add(channel);

                    NotificationManager notificationManager = application.getSystemService(NotificationManager.class);
                    // Creating a channel whose id already exists updates it instead of adding
                    // another, so a repeat run leaves one channel.
                    notificationManager.createNotificationChannels(channels);
                }
        }
    }
}
