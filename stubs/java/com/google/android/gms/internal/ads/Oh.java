// Stands in for the Google Mobile Ads SDK's ping: its parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Oh {
    public final Map a = new ConcurrentHashMap();
}
