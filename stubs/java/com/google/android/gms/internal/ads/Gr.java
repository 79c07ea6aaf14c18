// Stands in for a Google Mobile Ads SDK internal: an immutable set.
package com.google.android.gms.internal.ads;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Gr extends AbstractSet {
    public final List items;

    public Gr(Collection items) {
        this.items = new ArrayList(items);
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.unmodifiableList(items).iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
