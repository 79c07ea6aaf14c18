package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

// Stands in for Glide's media-store fetcher (under an R8 name): it streams the content uri through
// Glide's own local-uri stream fetcher.
public class n_2 extends StreamLocalUriFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public n_2(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
