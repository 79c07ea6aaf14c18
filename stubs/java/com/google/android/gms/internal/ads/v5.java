// Stands in for a Google Mobile Ads SDK internal: the ad flags the app reads, all off.
package com.google.android.gms.internal.ads;

public final class v5 {
    public static final r5 w8 = new r5("gads:lowercase_signal_keys", Boolean.FALSE);
    public static final r5 n1 = new r5("gads:signal_extras", Boolean.FALSE);
    public static final r5 R8 = new r5("gads:browsed_history", Boolean.FALSE);

    private v5() {
    }
}
