package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

// Stands in for Glide's asset-path fetchers (under an R8 name; kind picks stream or file
// descriptor): it holds what the fetch needs.
public class g implements DataFetcher<Object> {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public g(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
