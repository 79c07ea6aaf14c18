// Stands in for Play services' wake lock wrapper: a partial wake lock under its tag, guarded by
// lock; state 1 marks a forced release still pending, which scheduleRelease retries a second later
// (DispatchTask kind 0).
package app.tasks2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int state;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void release() {
        wakeLock.release();
    }

    public void scheduleRelease() {
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 0), 1000L);
    }
}
