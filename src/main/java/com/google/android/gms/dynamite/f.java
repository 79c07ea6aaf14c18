/*
 * Fixed version source that reports the constructor's value as the local version and always 0 as
 * the remote one, whatever arguments are passed.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class f implements DynamiteModule.VersionPolicy.IVersions {
    public final int a;

    public f(int version) {
        this.a = version;
    }

    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
    public final int a(Context context, String str, boolean flag) {
        return 0;
    }

    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
    public final int b(Context context, String str) {
        return this.a;
    }
}
