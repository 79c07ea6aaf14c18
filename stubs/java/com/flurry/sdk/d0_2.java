// Stands in for Flurry's "report failed" task: nothing is sent here, so it only logs the status the
// report request ended with.
package com.flurry.sdk;

import android.util.Log;

import com.google.firebase.messaging.p;

public class d0_2 implements Runnable {
    public final int statusCode;
    public final p request;
    public final String responseBody;

    public d0_2(int statusCode, p request, String responseBody) {
        this.statusCode = statusCode;
        this.request = request;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        Log.d("FlurryAgent", "Report " + request.c + " failed: " + statusCode + " " + responseBody);
    }
}
