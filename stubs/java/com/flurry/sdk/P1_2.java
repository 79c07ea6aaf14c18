// Stands in for a Flurry task of one kind about a report (kind 9: the report failed); it only
// logs.
package com.flurry.sdk;

import android.util.Log;

public class P1_2 implements Runnable {
    public final int kind;
    public final h0_2 sender;
    public final String reportId;

    public P1_2(int kind, h0_2 sender, String reportId) {
        this.kind = kind;
        this.sender = sender;
        this.reportId = reportId;
    }

    @Override
    public void run() {
        Log.d(sender.k, "Report " + reportId + " failed");
    }
}
