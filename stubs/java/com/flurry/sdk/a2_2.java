// Stands in for Flurry's uncaught exception handler registry: e holds the registered handlers (a
// WeakHashMap keyed by handler), d_3 the handler that was installed before.
package com.flurry.sdk;

import java.util.WeakHashMap;

public final class a2_2 {
    public Object e = new WeakHashMap<Thread.UncaughtExceptionHandler, Boolean>();
    public Object d_3 = Thread.getDefaultUncaughtExceptionHandler();
}
