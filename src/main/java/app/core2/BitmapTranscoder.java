/*
 * Glide transcoder that compresses a decoded Bitmap into a byte resource, with format as the
 * Bitmap.CompressFormat and quality as the 0 to 100 compression quality. The same two fields also
 * carry other pairs: a byte array with an offset, or a list with an index that hasMore compares to
 * the list size. Each method needs the matching constructor: transcode casts format to
 * CompressFormat and hasMore casts it to List, so any other pairing throws ClassCastException.
 */
package app.core2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class BitmapTranscoder implements ResourceTranscoder {
    /** Output format (e.g. JPEG) */
    public final Object format;

    /** Compression quality */
    public int quality;

    /**
     * Creates a transcoder with the given quality and output format.
     */
    public BitmapTranscoder(int quality, Object format) {
        this.quality = quality;
        this.format = format;
    }

    /**
     * Returns whether the underlying format collection has more elements than the current quality index.
     */
    public boolean hasMore() {
        return this.quality < ((List) this.format).size();
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.format;
        bitmap.compress(format, this.quality, out);
        // The source resource is recycled once its pixels are compressed, so its Bitmap must not
        // be used afterwards; the result holds only the copied bytes.
        resource.recycle();
        return new BytesResource(out.toByteArray());
    }

    public BitmapTranscoder() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        this.format = format;
        this.quality = 100;
    }

    public BitmapTranscoder(byte[] bytes, int offset) {
        this.format = bytes;
        this.quality = offset;
    }

    /**
     * quality stays 0 here, so hasMore is true exactly while the list is not empty.
     */
    public BitmapTranscoder(ArrayList items) {
        this.format = items;
    }
}
