// Stands in for Tink's renamed PrimitiveSet.Entry: a (the primitive), a() (the output prefix, the key
// id), d (the output prefix type).
package com.google.crypto.tink;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class e_2 {
    public final Object a;
    public final byte[] identifier;
    public final OutputPrefixType d;

    public e_2(Object primitive, byte[] identifier, OutputPrefixType outputPrefixType) {
        this.a = primitive;
        this.identifier = identifier;
        this.d = outputPrefixType;
    }

    public final byte[] a() {
        return identifier;
    }
}
