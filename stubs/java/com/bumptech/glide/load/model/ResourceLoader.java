package com.bumptech.glide.load.model;

import android.content.res.Resources;
import android.net.Uri;

// Stands in for Glide's ResourceLoader (the image library here is Picasso): loads resource ids as
// android.resource uris through a uri loader.
public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
    public final Resources resources;
    public final ModelLoader<Uri, Data> uriLoader;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
