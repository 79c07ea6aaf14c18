package com.bumptech.glide.load.engine;

// Stands in for Glide's Resource (the image library here is Picasso): a loaded value that can be
// released.
public interface Resource<Z> {
    Z get();

    void recycle();
}
