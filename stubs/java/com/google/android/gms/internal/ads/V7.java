// Stands in for the Google Mobile Ads SDK's adapter creator; no mediation adapter exists here.
package com.google.android.gms.internal.ads;

public class V7 implements zzbnt {
}
