// Stands in for datatransport's TransportImpl: a transport bound to its context (a).
package com.google.android.datatransport.runtime;

public class t_2 {
    public final j_2 a;
    public final String name;

    public t_2(j_2 context, String name) {
        this.a = context;
        this.name = name;
    }
}
