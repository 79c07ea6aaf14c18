package com.bumptech.glide.load.model;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

// Stands in for Glide's UriLoader (the image library here is Picasso): loads local uris through its
// fetcher factory.
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    public final LocalUriFetcherFactory<Data> factory;

    public UriLoader(LocalUriFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    public interface LocalUriFetcherFactory<Data> {
        DataFetcher<Data> build(Uri uri);
    }
}
