// Stands in for a Google Mobile Ads SDK internal: an ad event.
package com.google.android.gms.internal.ads;

public class A4 {
}
