package com.bumptech.glide.load.data;

// Stands in for Glide's DataFetcher (the image library here is Picasso): the code only passes
// fetchers around.
public interface DataFetcher<T> {
}
