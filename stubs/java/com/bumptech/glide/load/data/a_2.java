package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

// Stands in for Glide's local-uri fetchers (under an R8 name; kind picks stream, file descriptor or
// asset file descriptor): it hands the fetch to Glide's own fetcher of that kind.
public class a_2 implements DataFetcher<Object> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;
    private final DataFetcher fetcher;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
        this.fetcher = kind == 0 ? new StreamLocalUriFetcher(contentResolver, uri)
                : kind == 1 ? new FileDescriptorLocalUriFetcher(contentResolver, uri)
                : new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @Override
    public Class<Object> getDataClass() {
        return fetcher.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return fetcher.getDataSource();
    }
}
