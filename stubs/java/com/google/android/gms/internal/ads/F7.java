// Stands in for a Google Mobile Ads SDK internal: holds the future of a JavaScript engine session.
package com.google.android.gms.internal.ads;

public class F7 {
    public Object c;
}
