package m2;

import android.graphics.Bitmap;

// Stands in for Picasso's cache entry (a bitmap with its byte count, under an R8 name).
public final class o_2 {
    public final Bitmap a;
    public final int b;

    public o_2(Bitmap a, int b) {
        this.a = a;
        this.b = b;
    }
}
