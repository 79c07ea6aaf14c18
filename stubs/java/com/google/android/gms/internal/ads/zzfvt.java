// Stands in for a Google Mobile Ads SDK internal: a listening executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface zzfvt extends Executor {
}
