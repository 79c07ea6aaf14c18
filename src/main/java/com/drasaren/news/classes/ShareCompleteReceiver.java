/*
 * Logs a "share" event holding the shared URL and the component the user picked in the share
 * chooser, both taken from the broadcast intent.
 */
package com.drasaren.news.classes;

import app.social.AppDataUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import java.util.Map;

public class ShareCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // String.valueOf turns a missing component into the text "null" rather than a null value.
        String shareWith = String.valueOf(intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT));
        String url = intent.getStringExtra("arg-web-url");

        Map<String, Object> params = new ArrayMap<>();
        params.put("url", url);
        params.put("shareWith", shareWith);
        AppDataUtils.logEvent(context, "share", params);
    }
}
