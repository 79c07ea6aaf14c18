// Stands in for an AppLovin string utility, as far as the app uses it: d orders two strings.
package com.applovin.impl.sdk.utils;

public final class w {
    private w() {
    }

    public static int d(String first, String second) {
        return first.compareTo(second);
    }
}
