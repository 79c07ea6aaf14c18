package com.bumptech.glide.load.engine.cache;

// Stands in for the Dynamite module selection result (R8 put it under this Glide name): the local
// version in a, the remote version in b, and in c which one to load (-1 local, 1 remote, 0 none).
public final class i_2 {
    public int a;
    public int b;
    public int c;
}
