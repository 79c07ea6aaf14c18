package com.bumptech.glide.load.engine.bitmap_recycle;

// Stands in for Glide's ArrayPool (the image library here is Picasso): lends out reusable arrays.
public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
