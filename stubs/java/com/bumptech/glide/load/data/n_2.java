package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

// Stands in for Glide's media-store thumbnail fetcher (under an R8 name): it holds what the fetch
// needs.
public class n_2 implements DataFetcher<Object> {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public n_2(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
