package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Stands in for Glide's active-resource registry (under an R8 name): references whose resource was
// collected arrive on queue c, and b(ref) drops them.
public class d {
    public final ReferenceQueue<Object> c = new ReferenceQueue<>();
    public final Set<c_2> active = Collections.synchronizedSet(new HashSet<>());

    public void b(c_2 ref) {
        active.remove(ref);
    }
}
