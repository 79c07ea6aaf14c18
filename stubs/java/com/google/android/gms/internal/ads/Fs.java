// Stands in for a Google Mobile Ads SDK internal: a future already done (d: done with null).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class Fs extends CompletableFuture implements zzfvs {
    public static final Fs d = new Fs(null);

    public Fs() {
    }

    public Fs(Object value) {
        complete(value);
    }
}
