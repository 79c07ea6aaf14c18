// Stands in for a Google Mobile Ads SDK internal: an ad presenter (c: its event sink, m: its completion).
package com.google.android.gms.internal.ads;

public class vh {
    public final Od.Sink c = new Od.Sink();
    public final ie.Signal m = new ie.Signal();
}
