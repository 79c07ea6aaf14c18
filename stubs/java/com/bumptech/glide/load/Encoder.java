package com.bumptech.glide.load;

import java.io.File;

// Stands in for Glide's Encoder (the image library here is Picasso): writes data to a file.
public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
