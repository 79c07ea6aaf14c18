// Stands in for Firebase Analytics' FirebaseAnalytics: one instance per process, whose core a
// records the events it is given (a0_2.events) and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.a0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final a0_2 a = new a0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
