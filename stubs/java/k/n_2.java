package k;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;

// Stands in for Glide's media-store loaders (under an R8 name; kind picks image or video): it holds
// the context the loads need.
public class n_2 implements ModelLoader<Object, Object> {
    public final Context context;
    public final int kind;

    public n_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
