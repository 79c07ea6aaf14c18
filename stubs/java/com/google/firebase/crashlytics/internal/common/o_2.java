// Stands in for Crashlytics' core (CrashlyticsCore): keeps the custom keys, the logged lines and
// the recorded exceptions in memory; no report is sent.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class o_2 {
    /** Keys past this many are dropped, as Crashlytics does. */
    public static final int MAX_CUSTOM_KEYS = 64;

    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    /** Sets a custom key (setCustomKey). */
    public final void c(String key, String value) {
        if (key == null) {
            throw new NullPointerException("Custom attribute key must not be null.");
        }
        synchronized (customKeys) {
            if (customKeys.containsKey(key) || customKeys.size() < MAX_CUSTOM_KEYS) {
                customKeys.put(key.trim(), value == null ? "" : value.trim());
            }
        }
    }

    public final void log(String message) {
        logs.add(System.currentTimeMillis() + " " + message);
    }

    public final void logException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
