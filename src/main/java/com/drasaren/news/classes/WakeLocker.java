/*
 * Wakes the device and keeps the screen on with full wake locks. acquire(Context) keeps one static
 * lock held until release() is called, first releasing any lock it held before. The timed overload
 * creates a separate lock that the system frees after the given milliseconds. That lock is not
 * stored, so release() does not touch it.
 */
package com.drasaren.news.classes;

import android.content.Context;
import android.os.PowerManager;

public class WakeLocker {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        // Releasing before replacing keeps the old lock from staying held with no reference left
        // to release it.
        if (WakeLocker.wakeLock != null && WakeLocker.wakeLock.isHeld()) WakeLocker.wakeLock.release();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //noinspection deprecation
        WakeLocker.wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE, "mbnews:wake_lock");
        WakeLocker.wakeLock.acquire();
    }

    public static void release() {
        if (WakeLocker.wakeLock != null && WakeLocker.wakeLock.isHeld()) WakeLocker.wakeLock.release();
        // Cleared so the next acquire or release skips the held check on a stale lock.
        WakeLocker.wakeLock = null;
    }

    public static void acquire(Context context, long millisecond) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //noinspection deprecation
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE, "mbnews:wake_lock_auto_release");
        wakeLock.acquire(millisecond);
    }
}
