// Stands in for a Play services base connection manager, as far as the app uses it: i is told the
// connection result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.b_2;

public class J_2 {
    public final Listener i;

    public J_2(Listener listener) {
        this.i = listener;
    }

    /** Told a connection result. */
    public interface Listener {
        void b(b_2 result);
    }
}
