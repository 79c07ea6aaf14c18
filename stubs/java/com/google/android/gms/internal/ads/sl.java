// Stands in for a Google Mobile Ads SDK internal: the registry of signal entries per ad unit (c), with the extra signals (a()).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class sl {
    public final Map c = new HashMap();
    public Object e;
    public final Map extras = new HashMap();

    public synchronized Jr a() {
        return Jr.a(extras);
    }
}
