// Stands in for a Google Mobile Ads SDK internal: a listenable future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface zzfvs extends Future {
}
