// Stands in for Firebase components' OptionalProvider: until provided, b is the empty provider d
// and a is the handler to tell when the provider arrives.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class q_2<T> implements Provider<T> {
    public static final Provider d = () -> null;

    public Handler a;
    public volatile Provider b = d;

    @Override
    public final T get() {
        return (T) b.get();
    }

    /** Told when the provider arrives. */
    public interface Handler {
        void d(Provider provider);
    }
}
