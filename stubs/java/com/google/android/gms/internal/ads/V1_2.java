// Stands in for a Google Mobile Ads SDK network error handed to a response listener (the future it
// fails takes it as the cause).
package com.google.android.gms.internal.ads;

public class V1_2 extends Exception {
}
