/*
 * Reads both the local and the remote version and compares them. A missing pair gives c = 0, local
 * at least as new gives -1, and a newer remote gives 1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.i_2;

public final class d implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final i_2 a(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) {
        i_2 result = new i_2();
        int localVersion = versions.b(context, str);
        result.a = localVersion;
        int remoteVersion = versions.a(context, str, true);
        result.b = remoteVersion;
        if (localVersion == 0 && remoteVersion == 0) {
            result.c = 0;
            return result;
        } else if (localVersion >= remoteVersion) {
            result.c = -1;
            return result;
        } else {
            result.c = 1;
            return result;
        }
    }
}
