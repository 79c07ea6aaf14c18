// Stands in for a player view dialog of the ExoPlayer copy bundled in AppLovin: a() is told each step of its animation (nothing to show here).
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class d {
    public static void a(d dialog, ValueAnimator animation) {
    }
}
