package com.bumptech.glide.manager;

// Stands in for Glide's Lifecycle (the image library here is Picasso).
public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
