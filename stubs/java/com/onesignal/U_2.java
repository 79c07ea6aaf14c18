// Stand-in for part of the OneSignal push SDK: the notification channel pushes are shown in (the id
// the app posts its push notifications to).
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class U_2 {
    public static final String CHANNEL_ID = "notification-channel-reminder";

    public static NotificationChannel a() {
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
