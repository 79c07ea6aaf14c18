// Stands in for a Google Mobile Ads SDK internal: a response; b.f holds its named values (Qn).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class Rn {
    public final Body b = new Body();

    /** The body of a response. */
    public static class Body {
        public final Object f = new ArrayList();
    }
}
