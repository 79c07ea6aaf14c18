package com.bumptech.glide.load.resource.bytes;

import com.bumptech.glide.load.engine.Resource;

// Stands in for Glide's BytesResource (the image library here is Picasso): holds encoded bytes.
public class BytesResource implements Resource<byte[]> {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
