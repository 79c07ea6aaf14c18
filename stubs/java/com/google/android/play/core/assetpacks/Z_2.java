// Stands in for Play Core's asset pack storage: the asset pack folder and what it is built with.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.util2.LazyProvider;

import java.io.File;

public final class Z_2 {
    /** The storage's lock, shared by every instance. */
    public static final Object f = new Object();

    public final File directory;
    public final n_2 packMetadata;
    public final Context context;
    public final i0_2 licenseInfo;
    public final LazyProvider fileProvider;

    public Z_2(File directory, n_2 packMetadata, Context context, i0_2 licenseInfo, LazyProvider fileProvider) {
        this.directory = directory;
        this.packMetadata = packMetadata;
        this.context = context;
        this.licenseInfo = licenseInfo;
        this.fileProvider = fileProvider;
    }
}
