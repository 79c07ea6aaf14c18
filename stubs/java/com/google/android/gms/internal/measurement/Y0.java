// Stands in for GMS measurement's cache of a content provider's configuration: h is the cached
// values (null once reset, under lock g), e runs after a reset, i holds the change listeners.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Y0 {
    public final Object g = new Object();
    public volatile Map h;
    public Runnable e = () -> { };
    public final List<zzhg> i = new ArrayList<>();
}
