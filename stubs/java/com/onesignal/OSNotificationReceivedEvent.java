// Stand-in for the OneSignal push SDK's OSNotificationReceivedEvent: complete(notification) shows
// that notification through NotificationManager, complete(null) shows nothing.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class OSNotificationReceivedEvent {
    public final OSNotification notification;
    private final Context context;
    private boolean completed;
    private OSNotification shown;

    OSNotificationReceivedEvent(Context context, OSNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public synchronized void complete(OSNotification notification) {
        if (completed) return;
        completed = true;
        if (notification == null) return;
        notification.q = 1;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(U_2.CHANNEL_ID) == null) {
            NotificationChannel channel = U_2.a();
            U_2.C(channel);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, U_2.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                // as the SDK does, a tap opens the app's launcher activity
                .setContentIntent(PendingIntent.getActivity(context, notification.androidNotificationId,
                        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (notification.groupKey != null) builder.setGroup(notification.groupKey);
        if (notification.notificationExtender != null) {
            builder = notification.notificationExtender.extend(builder);
        }
        Notification built = builder.build();
        manager.notify(notification.androidNotificationId, built);
        shown = notification;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    // The notification that was shown, or null when none was.
    public synchronized OSNotification getShownNotification() {
        return shown;
    }
}
