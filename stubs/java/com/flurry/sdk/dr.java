// Stands in for Flurry's serializer of one record type, with the members the app implements: o
// reads a record, m writes one.
package com.flurry.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface dr {
    Object o(InputStream input) throws IOException;

    void m(OutputStream output, Object record) throws IOException;
}
