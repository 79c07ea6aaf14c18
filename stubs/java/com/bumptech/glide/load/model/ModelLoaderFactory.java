package com.bumptech.glide.load.model;

// Stands in for Glide's ModelLoaderFactory (the image library here is Picasso).
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
