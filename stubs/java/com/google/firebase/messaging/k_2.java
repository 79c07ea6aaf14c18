// Stand-in for part of Firebase Cloud Messaging: records that a notification was opened (kept here,
// sent nowhere).
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public static final List<Intent> opened = new ArrayList<>();

    public static void a(Intent intent) {
        synchronized (opened) {
            opened.add(intent);
        }
        Log.d("FirebaseMessaging", "Notification opened: " + intent.getExtras());
    }
}
