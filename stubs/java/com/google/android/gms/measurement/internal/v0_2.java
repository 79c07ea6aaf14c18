// Stands in for GMS measurement's event service. Analytics stand-in: records the events, user
// properties and conditional user properties it is given, in memory, and sends nothing.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class v0_2 extends h0_2 {
    /** Every event logged through any service, in order: origin, name, params and time. */
    public static final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());

    public final List<Bundle> conditionalProperties = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());
    public final String appInstanceId = UUID.randomUUID().toString();

    public v0_2(b0_2 app) {
        super(app);
    }

    /** Logs an event. */
    public final void k(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timeMillis) {
        Bundle event = new Bundle();
        event.putString("origin", origin == null ? "app" : origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putLong("timestamp", timeMillis);
        events.add(event);
    }

    /** Sets a conditional user property. */
    public final void p(Bundle property, long timeMillis) {
        Bundle copy = new Bundle(property);
        copy.putLong("creation_timestamp", timeMillis);
        i(copy.getString("name"), copy.getString("origin"), null);
        conditionalProperties.add(copy);
    }

    /** Clears the conditional user property name of origin. */
    public final void i(String name, String origin, Bundle params) {
        synchronized (conditionalProperties) {
            Iterator<Bundle> it = conditionalProperties.iterator();
            while (it.hasNext()) {
                Bundle property = it.next();
                if (equal(name, property.getString("name")) && equal(origin, property.getString("origin"))) {
                    it.remove();
                }
            }
        }
    }

    /** The app instance id. */
    public final String z() {
        return appInstanceId;
    }

    /** The conditional user properties of origin whose name starts with prefix. */
    public final List<Bundle> conditional(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        synchronized (conditionalProperties) {
            for (Bundle property : conditionalProperties) {
                String name = property.getString("name");
                if ((origin == null || origin.equals(property.getString("origin")))
                        && (prefix == null || (name != null && name.startsWith(prefix)))) {
                    found.add(property);
                }
            }
        }
        return found;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
