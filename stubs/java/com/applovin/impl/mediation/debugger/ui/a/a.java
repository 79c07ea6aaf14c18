// Stands in for a dialog of the AppLovin SDK's mediation debugger: c() is told when it shows (nothing to show here).
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;

public class a {
    public static void c(a screen, DialogInterface dialog) {
    }
}
