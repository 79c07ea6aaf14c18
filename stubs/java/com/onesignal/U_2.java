// Stand-in for part of the OneSignal push SDK: the notification channel pushes are shown in.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class U_2 {
    public static final String CHANNEL_ID = "push_default";

    public static NotificationChannel a() {
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
