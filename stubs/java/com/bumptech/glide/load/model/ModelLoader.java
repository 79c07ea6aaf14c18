package com.bumptech.glide.load.model;

// Stands in for Glide's ModelLoader (the image library here is Picasso): the code only builds and
// passes loaders around.
public interface ModelLoader<Model, Data> {
}
