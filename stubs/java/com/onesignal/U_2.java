// Stand-in for part of the OneSignal push SDK: the notification channel pushes are shown in (the id
// the app posts its push notifications to), named and described with the app's strings.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.drasaren.android.news_tw.R;

public class U_2 {
    public static final String CHANNEL_ID = "notification-channel-reminder";

    public static NotificationChannel a() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                OneSignal.appContext.getString(R.string.notification_channel_reminder_name), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(OneSignal.appContext.getString(R.string.notification_channel_reminder_description));
        return channel;
    }

    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
