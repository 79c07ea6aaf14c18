// Stands in for Flurry's display helper: i(context) reads the screen metrics into f.
package com.flurry.sdk;

import android.content.Context;
import android.util.DisplayMetrics;

public final class Z_2 {
    public static DisplayMetrics f = new DisplayMetrics();

    public final int kind;

    public Z_2(int kind) {
        this.kind = kind;
    }

    public static void i(Context context) {
        f = context.getResources().getDisplayMetrics();
    }
}
