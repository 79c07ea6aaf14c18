// Stands in for a Google Mobile Ads SDK internal: utilities (j: key of a signal entry; o: log a future's failure).
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.concurrent.CompletableFuture;

public class Ha {
    /** The lookup key of an entry name for an ad unit: prefix, then name, then ad unit. */
    public static String j(Object prefix, String name, String adUnit) {
        return (prefix == null ? "" : prefix.toString()) + name + "#" + adUnit;
    }

    /** Logs the failure of future, named what. */
    public static void o(zzfvs future, String what) {
        ((CompletableFuture<Object>) future).whenComplete((value, error) -> {
            if (error != null) {
                Log.w("Ads", "Failed to " + what, error);
            }
        });
    }
}
