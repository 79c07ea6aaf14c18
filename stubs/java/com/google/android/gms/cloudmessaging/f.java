// Stand-in for part of Play services cloudmessaging, as the measurement code uses it: the job that
// fetches the user properties into a reference. The analytics stand-ins record no user
// properties, so it answers with an empty list.
package com.google.android.gms.cloudmessaging;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class f implements Runnable {
    public final Object service;
    public final AtomicReference<Object> result;
    public final String origin;
    public final String prefix;
    public final boolean includeInternal;
    public final int kind;

    public f(Object service, AtomicReference result, String origin, String prefix, boolean includeInternal, int kind) {
        this.service = service;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (result) {
            result.set(new ArrayList<>());
            result.notifyAll();
        }
    }
}
