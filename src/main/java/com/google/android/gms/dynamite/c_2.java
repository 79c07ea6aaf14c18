/*
 * Chooses a module source while preferring the remote version: the remote version is read first,
 * and a nonzero one gives c = 1; otherwise the local version is read, and a nonzero one gives c =
 * -1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.i_2;

public final class c_2 implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final i_2 a(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) {
        i_2 result = new i_2();
        int remoteVersion = versions.a(context, str, true);
        result.b = remoteVersion;
        // When both versions are zero, this method never assigns c.
        if (remoteVersion != 0) {
            result.c = 1;
        } else {
            // The local version is only queried when no remote version is available
            int localVersion = versions.b(context, str);
            result.a = localVersion;
            if (localVersion != 0) {
                result.c = -1;
            }
        }
        return result;
    }
}
