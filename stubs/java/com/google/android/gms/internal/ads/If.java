// Stands in for a Google Mobile Ads SDK internal: the listeners of named values (d_3: raw JSON listeners, e: string listeners).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class If {
    public Object d_3 = new HashMap();
    public Object e = new HashMap();
}
