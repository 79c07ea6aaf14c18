// Stands in for a Google Mobile Ads SDK internal: an ad handle that starts when held.
package com.google.android.gms.internal.ads;

public class pd extends Od {
    public boolean started;

    public void a() {
        started = true;
    }
}
