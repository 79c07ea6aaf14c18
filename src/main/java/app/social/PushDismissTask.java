/*
 * Works on the push history JSON that PushNotifier loads and saves, whose members hold serialized
 * Push objects. Mode 0 marks the entry stored under pushId as read. Any other mode finds the
 * newest entry whose decoded pushId matches, removes its notification through both OneSignal and
 * the system NotificationManager, deletes it and its collapsed pushes from the history, and saves
 * once.
 */
package app.social;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drasaren.news.classes.Push;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Marks a push as read (mode 0), or removes it and its collapsed pushes from the history
 * and cancels its notification.
 */
public final class PushDismissTask implements Runnable {
    public final int mode;
    public final Context context;
    public final String pushId;

    public PushDismissTask(Context context, String pushId, int mode) {
        this.mode = mode;
        this.context = context;
        this.pushId = pushId;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (mode) {
            case 0: {
                // The lookup is by member name, so the entry must be stored under its pushId; an
                // unknown id changes and saves nothing.
                JsonObject newPushHistory = PushNotifier.loadPushHistory(context);
                JsonObject pushObj = newPushHistory.getAsJsonObject(pushId);
                if (pushObj != null) {
                    pushObj.addProperty("read", Boolean.TRUE);
                    PushNotifier.savePushHistory(context, newPushHistory);
                }
                return;
            }
            default: {
                JsonObject pushHistory = PushNotifier.loadPushHistory(context);
                // Keys are copied first so the removals below do not disturb the walk, which runs
                // from the last key to the first.
                ArrayList<String> keyList = new ArrayList<>(pushHistory.keySet());
                ListIterator<String> itr = keyList.listIterator(keyList.size());
                while (itr.hasPrevious()) {
                    String key = itr.previous();
                    JsonObject pushObj = pushHistory.getAsJsonObject(key);
                    Gson gson = new Gson();
                    Push push = gson.fromJson(pushObj, Push.class);
                    // The match uses the decoded pushId, but the removal below uses pushId as the
                    // member name, so it deletes only an entry stored under that key.
                    if (!push.pushId.equals(pushId)) {
                        continue;
                    } else {
                        // OneSignal.removeNotification gets the same notification id that is then cancelled through
                        // NotificationManager.
                        OneSignal.removeNotification(push.getAndroidNotificationId());
                        int notificationId = push.getAndroidNotificationId();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                        pushHistory.remove(pushId);
                        // Collapsed pushes are removed by their own pushId keys before the single
                        // save.
                        List<Push> collapsedPushes = push.getCollapsedPushes(context);
                        if (collapsedPushes != null) {
                            for (Push p : collapsedPushes) {
                                pushHistory.remove(p.pushId);
                            }
                        }
                        PushNotifier.savePushHistory(context, pushHistory);
                        // Only the first match is handled; with no match nothing is saved.
                        break;
                    }
                }
                return;
            }
        }
    }
}
