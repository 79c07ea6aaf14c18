package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Stands in for Glide's weak reference to an active resource (under an R8 name).
public class c_2 extends WeakReference<Object> {
    public c_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
