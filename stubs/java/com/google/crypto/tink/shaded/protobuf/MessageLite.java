// Stands in for protobuf-lite's MessageLite as shaded into Tink: the type of the key protos.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLite {
}
