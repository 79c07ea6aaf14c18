// Stands in for the Google Mobile Ads SDK's IAppEventListener binder interface.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzcb extends IInterface {
}
