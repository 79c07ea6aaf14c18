// Stands in for Play services basement's ObjectWrapper: wraps an object to hand it to a service.
package com.google.android.gms.dynamic;

public final class a_2 {
    public final Object a;

    public a_2(Object wrapped) {
        this.a = wrapped;
    }
}
