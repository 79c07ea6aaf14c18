// Stands in for the Google Mobile Ads SDK's client logger: writes to the Android log only.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Ga {
    private static final String TAG = "Ads";

    private Ga() {
    }

    /** Debug. */
    public static void b(String message) {
        Log.d(TAG, message);
    }

    /** Error. */
    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Warning. */
    public static void g(String message) {
        Log.w(TAG, message);
    }

    /** Warning with its cause. */
    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Warning about a failed remote call. */
    public static void i(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
