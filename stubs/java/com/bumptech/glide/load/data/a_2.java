package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

// Stands in for Glide's local-uri fetchers (under an R8 name; kind picks stream, file descriptor or
// asset file descriptor): it holds what the fetch needs.
public class a_2 implements DataFetcher<Object> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }
}
