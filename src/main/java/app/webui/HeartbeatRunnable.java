/*
 * Carries one int and one target object into a task picked by type: 0 repeats a reading heartbeat
 * for a WebDialogFragment, 1 fills a CursorHolder's window, 2 hands the int to the target's g
 * method, 3 applies a new height to a message WebView, 4 shows a log-level alert, and any other
 * type moves focus to the next Pinview box. Each case casts target to its own class, so the type
 * and target given to the constructor must agree.
 */
package app.webui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.goodiebag.pinview.Pinview;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.onesignal.K_2;
import com.onesignal.g1_2;

import java.util.concurrent.locks.ReentrantLock;

import net.sqlcipher.CursorWindow;

import org.json.JSONArray;
import org.json.JSONObject;

import app.social.AppContextHolder;
import app.social.AppDataUtils;
import app.util4.JsEventSender;
import installtime.WebEventDispatcher;
import app.core2.AppComponents;
import database.CursorHolder;

// Runnable shared by several callers; the type selects which task runs.
public final class HeartbeatRunnable implements Runnable {

    /**
     * Chooses the case in run; the two-argument constructor always sets 4.
     */
    public final int type;

    public final Object target;

    /**
     * Case 0: delay in milliseconds before reposting; case 1: fill token to match; case 3: height
     * in pixels; case 4: level from 1 to 7; default: index of the current Pinview box.
     */
    public final int value;

    public HeartbeatRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int value = this.value;
        Object target = this.target;
        switch (type) {
            case 0: {
                Activity activity = AppContextHolder.activity;
                JSONObject appInfoJson = AppDataUtils.buildAppInfoJson();
                WebDialogFragment fragment = (WebDialogFragment) target;
                // This payload includes app info and goes to the web dispatcher; the JS events
                // below get payloads built without app info.
                JSONObject eventJson = AppDataUtils.buildNewsEventJson(appInfoJson, fragment.fromSource, fragment.itemExtra);
                // The read event fires at most once: on the run where heartbeatCount, before its
                // increment below, equals readThreshold and heartbeatSent is still false.
                if (fragment.heartbeatCount == fragment.readThreshold && !fragment.heartbeatSent) {
                    Log.d("dev_com", "trigger read");
                    JsEventSender.dispatchEvent("read", AppDataUtils.buildNewsEventJson(null, fragment.fromSource, fragment.itemExtra));
                    JSONArray packages = AppDataUtils.getLauncherPackages(fragment.getContext());
                    WebEventDispatcher dispatcher = JsEventSender.webView;
                    if (dispatcher != null) {
                        dispatcher.queueEvent(eventJson, "read", packages);
                    }
                    ArrayMap map = new ArrayMap<>();
                    map.put("from", fragment.fromSource);
                    // Push-opened articles are logged with empty tab fields; otherwise the current
                    // tab key and its JSON are logged.
                    if (fragment.fromSource.equals("push")) {
                        map.put("tab", "");
                        map.put("tabPage", "");
                    } else {
                        AppComponents components = news.ui.AppContextHolder.prefs;
                        map.put("tab", components.store.d.prefsKey);
                        map.put("tabPage", components.store.d.prefsJson);
                    }
                    map.put("title", fragment.titleText);
                    map.put("url", fragment.sourceTag);
                    AppDataUtils.logEvent(fragment.getContext(), "read", map);
                    // Keeps later runs from sending read again while heartbeatCount keeps rising
                    // past the threshold.
                    fragment.heartbeatSent = true;
                }
                fragment.heartbeatCount++;
                JsEventSender.dispatchEvent("heartBeat", AppDataUtils.buildNewsEventJson(null, fragment.fromSource, fragment.itemExtra));
                JSONArray packages = AppDataUtils.getLauncherPackages(fragment.getContext());
                WebEventDispatcher dispatcher = JsEventSender.webView;
                if (dispatcher != null) {
                    dispatcher.queueEvent(eventJson, "heartBeat", packages);
                }
                // Reposting itself on mainHandler repeats the heartbeat every value milliseconds
                // until it is removed from that handler.
                WebDialogFragment.mainHandler.postDelayed(this, value);
                return;
            }

            case 1: {
                // Fills the cursor window in the background while the fill token still matches.
                CursorHolder holder = (CursorHolder) target;
                CursorWindow window = holder.window;
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, so the fill yields to UI
                // work.
                android.os.Process.setThreadPriority(android.os.Process.myTid(), 10);
                while (true) {
                    // The lock is created lazily and fair, so waiting threads acquire it in
                    // arrival order.
                    if (holder.lock == null) {
                        holder.lock = new ReentrantLock(true);
                    }
                    holder.lock.lock();
                    // If fillToken no longer equals the token this runnable was built with, the
                    // fill stops without reading.
                    if (holder.fillToken != value) {
                        holder.lock.unlock();
                        return;
                    }
                    try {
                        // A result of 0 ends the fill; any result other than -1 becomes the new
                        // position and ends it after notifying; -1 advances position by maxRead
                        // and loops for another chunk, e.g. position 100 with maxRead 50 becomes
                        // 150.
                        int filled = holder.query.fillWindow(window, holder.maxRead, holder.position);
                        if (filled == 0) {
                            return;
                        }
                        if (filled != -1) {
                            holder.position = filled;
                            Handler handler = holder.handler;
                            if (handler != null) {
                                // Message 1 goes to the handler; with no handler attached,
                                // pendingNotify records that no one was notified.
                                handler.sendEmptyMessage(1);
                                holder.pendingNotify = false;
                                return;
                            }
                            holder.pendingNotify = true;
                            return;
                        }
                        int maxRead = holder.maxRead;
                        holder.position += maxRead;
                        Handler handler = holder.handler;
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                            holder.pendingNotify = false;
                        } else {
                            holder.pendingNotify = true;
                        }
                    } catch (Exception e) {
                        return;
                    } finally {
                        holder.lock.unlock();
                    }
                }
            }

            case 2:
                ((com.google.android.gms.common.api.internal.A_2) target).g(value);
                return;

            case 3: {
                K_2 messageView = (K_2) target;
                View webView = messageView.q;
                // Without a WebView or its layout params, the new height is not applied here and
                // only a log line is written.
                if (webView == null) {
                    g1_2.b(4, "WebView height update skipped, new height will be used once it is displayed.", null);
                } else {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    if (layoutParams == null) {
                        g1_2.b(4, "WebView height update skipped because of null layoutParams, new height will be used once it is displayed.", null);
                    } else {
                        layoutParams.height = value;
                        messageView.q.setLayoutParams(layoutParams);
                        com.onesignal.k_2 listener = messageView.s;
                        if (listener != null) {
                            // After resizing, the listener receives the result of b computed from
                            // the new height and the view's p and n fields.
                            listener.a(messageView.b(value, messageView.p, messageView.n));
                        }
                    }
                }
                return;
            }

            case 4:
                // Nothing is shown when g1_2.k() returns null; otherwise the alert's title is the
                // level name and its message is target.
                if (g1_2.k() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(g1_2.k());
                    String levelName;
                    // Maps value 1 to 7 onto names from NONE to VERBOSE, e.g. 4 gives WARN; any
                    // other value throws.
                    switch (value) {
                        case 1:
                            levelName = "NONE";
                            break;
                        case 2:
                            levelName = "FATAL";
                            break;
                        case 3:
                            levelName = "ERROR";
                            break;
                        case 4:
                            levelName = "WARN";
                            break;
                        case 5:
                            levelName = "INFO";
                            break;
                        case 6:
                            levelName = "DEBUG";
                            break;
                        case 7:
                            levelName = "VERBOSE";
                            break;
                        default:
                            throw null;
                    }
                    builder.setTitle(levelName).setMessage((String) target).show();
                }
                return;

            default: {
                // Enables and focuses the entry at value + 1 in d_3, the box after the current
                // one.
                View nextView = (EditText) ((Pinview) target).d_3.get(value + 1);
                nextView.setEnabled(true);
                nextView.requestFocus();
                return;
            }
        }
    }

    /**
     * Builds the alert case directly: type 4, value as the level and message as the alert text.
     */
    public HeartbeatRunnable(int value, String message) {
        type = 4;
        this.value = value;
        target = message;
    }

}
