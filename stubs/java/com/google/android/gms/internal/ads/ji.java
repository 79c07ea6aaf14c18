// Stands in for a Google Mobile Ads SDK internal: the adapter initialization tracker (c: done, d: start time, i: its executor, e: its result).
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ji {
    public boolean c;
    public long d;
    public Executor i = Runnable::run;
    public final Pa e = new Pa();
    public final Map<String, Object[]> statuses = new LinkedHashMap<>();

    /** Records the status of an adapter. */
    public synchronized void d(String adapter, int latencyMillis, String description, boolean ready) {
        statuses.put(adapter, new Object[] {latencyMillis, description, ready});
    }
}
