/*
 * Reads the local version first, then the remote one. The flag passed to the remote query is false
 * when a local version exists and true when it does not. The two are then compared: both zero
 * gives 0, local winning ties gives -1, and a newer remote gives 1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.i_2;

public final class e_2 implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final i_2 a(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) {
        i_2 result = new i_2();
        int version = versions.b(context, str);
        result.a = version;
        if (version != 0) {
            int remoteVersion = versions.a(context, str, false);
            result.b = remoteVersion;
            // version now holds the remote value, so the comparison below uses the remote result
            // from either branch.
            version = remoteVersion;
        } else {
            version = versions.a(context, str, true);
            result.b = version;
        }
        int localVersion = result.a;
        if (localVersion == 0 && version == 0) {
            result.c = 0;
            return result;
        } else if (localVersion >= version) {
            result.c = -1;
            return result;
        } else {
            result.c = 1;
            return result;
        }
    }
}
