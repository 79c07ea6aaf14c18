// Stands in for Flurry's "report sent" task: nothing is sent here, so it only logs.
package com.flurry.sdk;

import android.util.Log;

public class e0_2 implements Runnable {
    public final h0_2 sender;
    public final int statusCode;
    public final String reportId;
    public final String destination;

    public e0_2(h0_2 sender, int statusCode, String reportId, String destination) {
        this.sender = sender;
        this.statusCode = statusCode;
        this.reportId = reportId;
        this.destination = destination;
    }

    @Override
    public void run() {
        Log.d(sender.k, "Report " + reportId + " done: " + statusCode);
    }
}
