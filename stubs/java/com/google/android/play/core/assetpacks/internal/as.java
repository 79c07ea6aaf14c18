// Stands in for Play Core's dependency provider interface: a_6() gives the provided object.
package com.google.android.play.core.assetpacks.internal;

public interface as {
    Object a_6();
}
