// Stand-in for part of Firebase Cloud Messaging: the service that takes a message intent and hands
// its push to the push SDK (the OneSignal stand-in).
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 {
    private int inFlight;

    // handles one message intent: its extras are the push the server sent
    public void b(Intent intent) {
        synchronized (this) {
            inFlight++;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        JSONObject push = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                push.put(key, extras.get(key));
            }
            OneSignal.handlePush(push.toString());
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Unreadable message", e);
        }
    }

    // done with an intent, whatever its outcome
    public void a(Intent intent) {
        synchronized (this) {
            if (inFlight > 0) inFlight--;
        }
    }
}
