// Stands in for a Google Mobile Ads SDK internal: the protobuf charset (a: UTF-8).
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public final class Cx {
    public static final Charset a = Charset.forName("UTF-8");

    private Cx() {
    }
}
