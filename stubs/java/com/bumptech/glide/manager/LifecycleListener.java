package com.bumptech.glide.manager;

// Stands in for Glide's LifecycleListener (the image library here is Picasso).
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
