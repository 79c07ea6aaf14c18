package com.google.android.gms.dynamite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;

public class VersionPolicyTest {
    private static DynamiteModule.VersionPolicy.IVersions versions(int local, int remote) {
        return new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int a(Context context, String module, boolean forceStaging) {
                return remote;
            }

            @Override
            public int b(Context context, String module) {
                return local;
            }
        };
    }

    @Test
    public void policiesChooseLocalOrRemoteModules() {
        // remote first: any remote version wins, else a local one
        assertEquals(1, new c_2().a(null, "m", versions(5, 2)).c);
        assertEquals(-1, new c_2().a(null, "m", new f(3)).c);
        assertEquals(0, new c_2().a(null, "m", versions(0, 0)).c);
        // the newer wins, ties to local
        assertEquals(1, new d().a(null, "m", versions(2, 5)).c);
        assertEquals(-1, new d().a(null, "m", versions(3, 3)).c);
        assertEquals(-1, new e_2().a(null, "m", versions(4, 1)).c);
        assertEquals(1, new e_2().a(null, "m", versions(0, 6)).c);
    }
}
