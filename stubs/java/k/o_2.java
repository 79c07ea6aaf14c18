package k;

import android.util.LruCache;

// Stands in for Glide's model cache (under an R8 name): an LRU map of at most the given number of
// entries.
public class o_2 extends LruCache<Object, Object> {
    public final int kind;

    public o_2(long size, int kind) {
        super((int) size);
        this.kind = kind;
    }
}
