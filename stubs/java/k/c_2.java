package k;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

// Stands in for a Glide model loader (under an R8 name) built over the holder in k.B_2. Images are
// loaded with Picasso here, so it handles no model.
public class c_2 implements ModelLoader<Object, Object> {
    public final B_2 holder;
    public final int kind;

    public c_2(B_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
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
