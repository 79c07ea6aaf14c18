// Stands in for a Google Mobile Ads SDK internal: holds the listeners of named values.
package com.google.android.gms.internal.ads;

public class ae {
    public If d = new If();
}
