// Stands in for Flurry's report sender: runs its tasks on its own thread (h); k is its log tag; l
// logs a server response.
package com.flurry.sdk;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class h0_2 {
    public final String k;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public h0_2(String tag) {
        this.k = tag;
    }

    public void h(Runnable task) {
        executor.execute(task);
    }

    public static void l(String response) {
        if (response != null) {
            Log.d("FlurryAgent", "Report response: " + response);
        }
    }
}
