package com.bumptech.glide.load.data;

// Stands in for Glide's DataRewinder (the image library here is Picasso): rewinds data to its start.
public interface DataRewinder<T> {
    T rewindAndGet();

    void cleanup();
}
