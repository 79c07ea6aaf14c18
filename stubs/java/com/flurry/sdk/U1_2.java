// Stands in for Flurry's session manager: k.n tells whether a session is active.
package com.flurry.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class U1_2 {
    private static U1_2 instance;

    public final Session k = new Session();

    public static synchronized U1_2 a() {
        if (instance == null) {
            instance = new U1_2();
        }
        return instance;
    }

    /** The session state. */
    public static final class Session {
        public final AtomicBoolean n = new AtomicBoolean(false);
    }
}
