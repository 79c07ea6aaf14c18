// Stands in for Firebase Crashlytics' FirebaseCrashlytics: one instance whose core keeps the
// custom keys, logged lines and recorded exceptions (read them in tests); nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.o_2;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final o_2 core = new o_2();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        core.log(message);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        core.logException(throwable);
    }

    public void setCustomKey(String key, String value) {
        core.c(key, value);
    }
}
