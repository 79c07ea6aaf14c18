// Stands in for Tink's PrimitiveWrapper as this project's renamed copy uses it (a, b: the primitive
// classes; c: wraps a key set, com.flurry.sdk.I0_2, into one primitive). Tink 1.24 has no public one.
package com.google.crypto.tink;

import com.flurry.sdk.I0_2;

public interface PrimitiveWrapper {
    /** The primitive the wrapper returns. */
    Class a();

    /** The primitive the key set holds. */
    Class b();

    Object c(I0_2 primitives);
}
