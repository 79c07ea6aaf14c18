// Stands in for Play Core's asset pack service client: the package it asks for (a), its service
// connection (e), its logger (g) and the options bundle of every call (g()).
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import app.util2.AssetServiceClient;

import com.google.android.play.core.assetpacks.internal.PlayCoreLogger;

public class j_2 {
    public static final PlayCoreLogger g = new PlayCoreLogger("AssetPackServiceImpl");

    public final String a;
    public final AssetServiceClient e;

    public j_2(String packageName, AssetServiceClient connection) {
        this.a = packageName;
        this.e = connection;
    }

    /** The options sent with every call: the Play Core version. */
    public static Bundle g() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 20002);
        return bundle;
    }
}
