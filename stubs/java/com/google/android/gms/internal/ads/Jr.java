// Stands in for a Google Mobile Ads SDK internal: an immutable map (i: the empty one; a(map): a copy).
package com.google.android.gms.internal.ads;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Jr extends AbstractMap {
    public static final Jr i = new Jr(new LinkedHashMap());

    public final Map entries;

    public Jr(Map entries) {
        this.entries = entries;
    }

    public static Jr a(Map entries) {
        return entries.isEmpty() ? i : new Jr(new LinkedHashMap(entries));
    }

    @Override
    public Set entrySet() {
        return new Gr(entries.entrySet());
    }
}
