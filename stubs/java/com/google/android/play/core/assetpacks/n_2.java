// Stands in for Play Core's listener registry of asset pack state broadcasts: keeps the last one.
package com.google.android.play.core.assetpacks;

import android.content.Intent;

public class n_2 {
    public volatile Intent last;

    public void b(Intent intent) {
        this.last = intent;
    }
}
