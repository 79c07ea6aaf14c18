package com.bumptech.glide.manager;

// Stands in for Glide's RequestManagerTreeNode (the image library here is Picasso): only used as a
// type.
public interface RequestManagerTreeNode {
}
