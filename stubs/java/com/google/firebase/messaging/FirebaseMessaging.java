// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands out this device's registration
// token (made here, registered nowhere) and runs the token sync it is given.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    private static final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();

    public final Context d;
    private String token;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }

    // the registration token, made on first use
    public synchronized String a() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    // runs the sync task after the delay, in seconds
    public static void b(long delaySeconds, Object syncTask) {
        if (syncTask instanceof Runnable) {
            syncExecutor.schedule((Runnable) syncTask, delaySeconds, TimeUnit.SECONDS);
        }
    }
}
