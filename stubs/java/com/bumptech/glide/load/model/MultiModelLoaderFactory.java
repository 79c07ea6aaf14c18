package com.bumptech.glide.load.model;

// Stands in for Glide's MultiModelLoaderFactory (the image library here is Picasso): no loader is
// registered here, so asking for one fails as Glide does when none is registered.
public class MultiModelLoaderFactory {
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        throw new IllegalStateException("No model loader registered for " + modelClass + " -> " + dataClass);
    }
}
