// Stands in for the Google Mobile Ads SDK's IResponseInfo binder interface.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzdn extends IInterface, zzdq {
}
