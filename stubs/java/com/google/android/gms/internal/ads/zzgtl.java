// Stands in for a Google Mobile Ads SDK internal: a protobuf message info factory.
package com.google.android.gms.internal.ads;

public interface zzgtl {
}
