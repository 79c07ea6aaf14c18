// Stands in for a Google Mobile Ads SDK internal: a response delivery on a handler (d).
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class M1_2 {
    public final int kind;
    public final Handler d;

    public M1_2(int kind, Handler handler) {
        this.kind = kind;
        this.d = handler;
    }
}
