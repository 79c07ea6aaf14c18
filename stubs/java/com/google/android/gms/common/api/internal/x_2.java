// Stands in for Play services base's Google API client implementation: its lock (c) and condition
// (d), context (e), availability (f), clients by API (h), settings (j), API options (k), client
// builder (l), current state (m), and the manager of its scopes (o.r).
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class x_2 {
    public final Lock c = new ReentrantLock();
    public final Condition d = c.newCondition();
    public final Context e;
    public Object f;
    public final Map<Object, Api.Client> h = new HashMap<>();
    public Object j;
    public final Map<Object, Boolean> k = new HashMap<>();
    public Object l;
    public s_2 m;
    public final Scopes o = new Scopes();

    public x_2(Context context) {
        this.e = context;
    }

    /** The scopes granted to the client. */
    public static class Scopes {
        public Set<Object> r = Collections.emptySet();
    }
}
