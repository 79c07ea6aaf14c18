// Stands in for a Google Mobile Ads SDK network response handed to a listener.
package com.google.android.gms.internal.ads;

public class V1_2 {
}
