package com.bumptech.glide.manager;

// Stands in for Glide's framework-fragment request manager holder (under an R8 name): only used as a
// type.
public class g {
}
