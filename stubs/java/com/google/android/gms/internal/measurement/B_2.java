// Stands in for GMS measurement's bundle receiver that a caller waits on for one result.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class B_2 implements zzcf {
    private Bundle result;
    private boolean received;

    @Override
    public final synchronized void e(Bundle result) {
        this.result = result;
        this.received = true;
        notifyAll();
    }

    /** Waits up to timeoutMillis for the result; null when none came. */
    public final synchronized Bundle o(long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long left = timeoutMillis;
        while (!received && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            left = deadline - System.currentTimeMillis();
        }
        return result;
    }

    /** The "r" value of a result bundle, as type; null when absent or of another type. */
    public static Object h1(Class type, Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            android.util.Log.w("AM", "Unexpected object type. Expected, Received: " + type.getCanonicalName() + ", " + value.getClass().getCanonicalName(), e);
            throw e;
        }
    }
}
