// Stands in for a Google Mobile Ads SDK internal: an immutable list of futures.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;

public class pr extends ArrayList {
    public pr(Collection items) {
        super(items);
    }

    public static pr u(ArrayList futures) {
        return new pr(futures);
    }
}
