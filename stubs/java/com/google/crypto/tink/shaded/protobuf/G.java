// Stands in for protobuf's InvalidProtocolBufferException under its renamed shaded name.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class G extends IOException {
    public G(String message) {
        super(message);
    }
}
