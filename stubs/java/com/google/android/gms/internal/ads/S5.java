// Stands in for a Google Mobile Ads SDK internal: the flag of the flag refresh interval (b, in milliseconds).
package com.google.android.gms.internal.ads;

public final class S5 {
    public static final r5 b = new r5("gads:js_flags:update_interval", Long.valueOf(43200000L));

    private S5() {
    }
}
