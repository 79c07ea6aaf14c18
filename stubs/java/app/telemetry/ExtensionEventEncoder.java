// Stands in for the datatransport CCT backend's ExtensionEventEncoder: the ExtensionEvent stand-in carries no field,
// so nothing is written for it.
package app.telemetry;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ExtensionEventEncoder implements ObjectEncoder<ExtensionEvent> {
    public static final ExtensionEventEncoder INSTANCE = new ExtensionEventEncoder();

    @Override
    public final void encode(ExtensionEvent value, ObjectEncoderContext context) {
    }
}
