// Stand-in for part of Firebase Cloud Messaging: sends a message intent within the app and keeps
// the requests still waiting, by key.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 {
    // requests still waiting, by key
    public final ArrayMap<String, Object> b = new ArrayMap<>();

    // the result code: -1 once the intent was sent
    public static Task<Object> a(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return Tasks.forResult((Object) (-1));
    }
}
