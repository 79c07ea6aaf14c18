// Stands in for Play Core's provider of the application context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.assetpacks.internal.av;

public final class v0_2 implements av {
    public final Context context;

    public v0_2(Context context) {
        this.context = context;
    }

    public final Context b() {
        return context;
    }

    @Override
    public final Object a_6() {
        return context;
    }
}
