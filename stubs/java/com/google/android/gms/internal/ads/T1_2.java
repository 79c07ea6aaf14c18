// Stands in for a Google Mobile Ads SDK internal: a network request (g: its lock, k: response delivered; d logs a marker).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class T1_2 {
    public final Object g = new Object();
    public boolean k;
    public final List<String> markers = new ArrayList<>();

    public void d(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }
}
