// Stands in for a Google Mobile Ads SDK internal: a JavaScript engine session.
package com.google.android.gms.internal.ads;

public class I7 {
}
