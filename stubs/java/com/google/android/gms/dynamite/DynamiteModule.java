// Stands in for Play services basement's DynamiteModule, as far as the app uses it: VersionPolicy,
// the rule that picks the local or the remote copy of a dynamite module.
package com.google.android.gms.dynamite;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.i_2;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public interface VersionPolicy {

        /** Picks local or remote for the module, asking versions for what each side has. */
        i_2 a(Context context, String moduleId, IVersions versions);

        /** The local and remote versions of a module; 0 means none. */
        interface IVersions {
            int a(Context context, String moduleId, boolean updateRemote);

            int b(Context context, String moduleId);
        }
    }
}
