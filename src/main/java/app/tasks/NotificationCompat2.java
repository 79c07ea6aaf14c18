/*
 * Static one-call wrappers around Android APIs for receiver registration, intent flags,
 * configuration, text auto-sizing, notification channels and job services; each method forwards
 * its arguments to the platform object and keeps no state.
 */
package app.tasks;

import app.receiver.StatusReceiver;
import app.util2.DispatchReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.IBinder;
import android.widget.TextView;

import android.app.job.JobServiceEngine;

public abstract class NotificationCompat2 {
    public static void registerNotExportedBroadcastReceiver(Context context, StatusReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not
        // delivered; the three DispatchReceiver variants below pass the same flag.
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerNotExportedReceiver(Context context, DispatchReceiver dispatchReceiver, IntentFilter intentFilter) {
        context.registerReceiver(dispatchReceiver, intentFilter, 4);
    }

    public static void registerNotExportedReceiverAlt(Context context, DispatchReceiver dispatchReceiver, IntentFilter intentFilter) {
        context.registerReceiver(dispatchReceiver, intentFilter, 4);
    }

    public static void registerNotExportedReceiverLocal(Context context, DispatchReceiver dispatchReceiver, IntentFilter intentFilter) {
        context.registerReceiver(dispatchReceiver, intentFilter, 4);
    }

    public static void registerExportedReceiver(Context context, DispatchReceiver dispatchReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so this receiver also gets broadcasts from other
        // apps.
        context.registerReceiver(dispatchReceiver, intentFilter, 2);
    }

    public static void removeGrantReadFlag(Intent intent) {
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; removing it stops the intent granting
        // read access to its data URI.
        intent.removeFlags(1);
    }

    public static void removeGrantWriteFlag(Intent intent) {
        // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, the write counterpart of the flag
        // above.
        intent.removeFlags(2);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setAutoSizeUniform(TextView textView, int minSize, int maxSize, int stepGranularity) {
        // The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes and step are read as pixels;
        // setAutoSizePresetSizes passes the same unit.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, 0);
    }

    public static NotificationChannel createOfflineChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW; getOfflineChannel looks the channel
        // up by this same id.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null until a channel with this id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] iArr) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, 0);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void setNotificationChannelId(Notification.Builder builder, String str) {
        builder.setChannelId(str);
    }

    public static void setFontVariation(TextView textView, String str) {
        textView.setFontVariationSettings(str);
    }

    public static NotificationChannel createNotificationChannel(CharSequence charSequence, String str) {
        // Takes the name before the id, the reverse of the constructor; importance 3 is
        // NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel(str, charSequence, 3);
    }

    public static IBinder getJobServiceBinder(JobServiceEngine jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }
}
