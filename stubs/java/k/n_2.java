package k;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

// Stands in for Glide's media-store loaders (under an R8 name; kind picks image or video): it hands
// the load to Glide's own thumbnail loader of that kind.
public class n_2 implements ModelLoader<Object, Object> {
    public final Context context;
    public final int kind;
    private final ModelLoader loader;

    public n_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.loader = kind == 0 ? new MediaStoreImageThumbLoader(context) : new MediaStoreVideoThumbLoader(context);
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return loader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return loader.handles(model);
    }
}
