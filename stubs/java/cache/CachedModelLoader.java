package cache;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

// Stands in for Glide's URL loader with its model cache (the project names it CachedModelLoader):
// it keeps the cache it is built with. Images are loaded with Picasso here, so it handles no model.
public class CachedModelLoader implements ModelLoader<Object, Object> {
    public final Object modelCache;

    public CachedModelLoader(Object modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
