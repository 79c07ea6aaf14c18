package cache;

import com.bumptech.glide.load.model.ModelLoader;

// Stands in for Glide's URL loader with its model cache (the project names it CachedModelLoader):
// it keeps the cache it is built with.
public class CachedModelLoader implements ModelLoader<Object, Object> {
    public final Object modelCache;

    public CachedModelLoader(Object modelCache) {
        this.modelCache = modelCache;
    }
}
