// Stands in for a Google Mobile Ads SDK internal: a batch of stored ad stats.
package com.google.android.gms.internal.ads;

public class Ja {
}
