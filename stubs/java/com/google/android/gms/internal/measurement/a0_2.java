// Stands in for GMS measurement's SDK core (the object behind FirebaseAnalytics). Analytics
// stand-in: each call is a task run at once against in-memory state; logged events are kept in
// the static list events (read them in tests) and nothing is sent.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class a0_2 {
    /** Every event logged, in order. */
    public static final List<U_2> events = Collections.synchronizedList(new ArrayList<>());

    public final String a = "FA";
    /** Registered event listeners, each as a Pair of the listener and its wrapper. */
    public final ArrayList e = new ArrayList();
    /** The measurement service: none here. */
    public final zzcc i = null;

    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final Map<String, Long> exposureStart = new HashMap<>();
    public final String appInstanceId = UUID.randomUUID().toString();
    public final AtomicLong eventId = new AtomicLong(System.nanoTime() & Long.MAX_VALUE);
    public String gmpAppId;
    public String screenName;
    public String screenClass;

    /** Runs a task against this core. */
    public final void b(Runnable task) {
        task.run();
    }

    /** Maximum number of user properties of an origin. */
    public final int c(String origin) {
        return 25;
    }

    /** A new event id. */
    public final long d() {
        return eventId.incrementAndGet();
    }

    /** The conditional user properties of origin whose name starts with prefix. */
    public final synchronized List f(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString("name");
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (prefix == null || (name != null && name.startsWith(prefix)))) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    /** The user properties whose name starts with prefix. */
    public final synchronized Map g(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    /** Sets a conditional user property (replacing one of the same name and origin). */
    public final synchronized void setConditional(Bundle property) {
        clearConditional(property.getString("name"), property.getString("origin"));
        conditionalProperties.add(new Bundle(property));
    }

    /** Clears the conditional user property name of origin. */
    public final synchronized void clearConditional(String name, String origin) {
        Iterator<Bundle> it = conditionalProperties.iterator();
        while (it.hasNext()) {
            Bundle property = it.next();
            String n = property.getString("name");
            String o = property.getString("origin");
            if ((name == null ? n == null : name.equals(n)) && (origin == null ? o == null : origin.equals(o))) {
                it.remove();
            }
        }
    }
}
