/*
 * Works on the push history from PushNotifier, reading keys from last to first and stopping at the
 * first push not received in background, so only the newest unbroken run of background pushes is
 * touched. Each push in that run has receiveInBackground cleared in the stored JSON. Mode 0 also
 * logs a receivePush event for the newest one and posts it to the main thread for display before
 * saving; other modes save only when a flag changed.
 */
package app.social;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drasaren.news.classes.Push;

import app.news.feed.ShowKeyboardRunnable;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Walks the push history from newest to oldest over the pushes received in background:
 * mode 0 resends the newest one, otherwise only clears their background flags.
 */
public final class PushResendTask implements Runnable {
    public final int mode;
    public final Context context;

    public PushResendTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (mode) {
            case 0: {
                JsonObject pushHistory = PushNotifier.loadPushHistory(context);
                // Keys are copied to a list so the walk can go backwards through the history's
                // insertion order.
                ArrayList<String> keyList = new ArrayList<>(pushHistory.keySet());
                Push lastPush = null;
                ListIterator<String> itr = keyList.listIterator(keyList.size());
                while (itr.hasPrevious()) {
                    String key = itr.previous();
                    JsonObject pushObj = pushHistory.getAsJsonObject(key);
                    Gson gson = new Gson();
                    Push push = gson.fromJson(pushObj, Push.class);
                    Log.v("debug-push", "resendPush/push title: " + push.title + ", receive in background: " + push.receiveInBackground);
                    if (!push.receiveInBackground) {
                        // An older background push behind a foreground one is never reached; e.g.
                        // keys [a, b, c] with b and c in background and a not clear c, then b,
                        // then stop at a.
                        break;
                    } else {
                        pushObj.addProperty("receiveInBackground", Boolean.FALSE);
                        // Only the newest push of the run is shown; its resend flag is set on the
                        // decoded object, not in the stored JSON.
                        if (lastPush == null) {
                            push.resend = true;
                            lastPush = push;
                        }
                    }
                }
                if (lastPush != null) {
                    AppDataUtils.logEvent(context, "receivePush", lastPush.getLogParams());
                    Log.v("debug-push", "resendPush/show push title: " + lastPush.title);
                    // Posting to a main-looper Handler makes ShowKeyboardRunnable run on the UI
                    // thread, whatever thread this task runs on.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new ShowKeyboardRunnable(5, context, lastPush));
                    // Saving only when a push was found suffices, since lastPush is set exactly
                    // when some flag was cleared.
                    PushNotifier.savePushHistory(context, pushHistory);
                }
                return;
            }
            default: {
                JsonObject pushHistory = PushNotifier.loadPushHistory(context);
                ArrayList<String> keyList = new ArrayList<>(pushHistory.keySet());
                boolean hasModified = false;
                ListIterator<String> itr = keyList.listIterator(keyList.size());
                while (itr.hasPrevious()) {
                    String key = itr.previous();
                    JsonObject pushObj = pushHistory.getAsJsonObject(key);
                    Gson gson = new Gson();
                    Push push = gson.fromJson(pushObj, Push.class);
                    Log.v("debug-push", "clearAllReceiveInBackground/push title: " + push.title + ", receive in background: " + push.receiveInBackground);
                    if (!push.receiveInBackground) {
                        break;
                    } else {
                        pushObj.addProperty("receiveInBackground", Boolean.FALSE);
                        hasModified = true;
                    }
                }
                if (true == hasModified) PushNotifier.savePushHistory(context, pushHistory);
            }
        }
    }
}
