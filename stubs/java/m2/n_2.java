package m2;

import android.util.LruCache;

// Stands in for the map inside Picasso's memory cache (an android.util.LruCache under an R8 name):
// entries are weighed by their bitmap's byte count.
public class n_2 extends LruCache<String, o_2> {
    public n_2(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, o_2 value) {
        return value.b;
    }
}
