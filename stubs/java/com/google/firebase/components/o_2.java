// Stands in for Firebase components' LazySet: keeps providers (a) until its values (b) are built.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class o_2<T> {
    public final Set<Provider<T>> a = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
    public volatile Set<T> b;

    /** Builds the values from the providers, once. */
    public final synchronized Set<T> get() {
        if (b == null) {
            Set<T> values = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
            for (Provider<T> provider : a) {
                values.add(provider.get());
            }
            a.clear();
            b = values;
        }
        return Collections.unmodifiableSet(new HashSet<>(b));
    }
}
