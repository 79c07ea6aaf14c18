// Stands in for an audio capabilities receiver of the player code bundled with Google Mobile Ads:
// b is its handler; changes counts the changes it was told of.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class Yz {
    public final Handler b = new Handler(Looper.getMainLooper());
    public volatile int changes;
}
