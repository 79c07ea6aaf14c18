// Stands in for protobuf-lite's GeneratedMessageLite.Builder under its renamed shaded name: d is the
// message being built, i() copies it before a write once it was built, e() builds it.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public final class A_2 {
    public Object d;
    private final UnaryOperator<Object> copy;
    private boolean built;

    public A_2(Object message, UnaryOperator<Object> copy) {
        this.d = message;
        this.copy = copy;
    }

    public final void i() {
        if (built) {
            d = copy.apply(d);
            built = false;
        }
    }

    public final Object e() {
        built = true;
        return d;
    }
}
