// Stands in for Play services basement's DynamiteModule.VersionPolicy.SelectionResult, which the
// app's renamed code names com.bumptech.glide.load.engine.cache.i_2.
package com.bumptech.glide.load.engine.cache;

public final class i_2 {
    /** The local version (0: none). */
    public int a;
    /** The remote version (0: none). */
    public int b;
    /** The choice: -1 local, 1 remote, 0 neither. */
    public int c;
}
