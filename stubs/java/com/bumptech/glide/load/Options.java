package com.bumptech.glide.load;

// Stands in for Glide's Options (the image library here is Picasso): the options a load passes on
// to its encoders and transcoders; the code only passes it along.
public final class Options {
}
