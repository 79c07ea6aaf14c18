// Stands in for the datatransport CCT backend's LogEventEncoder: the LogEvent stand-in carries no field,
// so nothing is written for it.
package app.telemetry;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEventEncoder implements ObjectEncoder<LogEvent> {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    @Override
    public final void encode(LogEvent value, ObjectEncoderContext context) {
    }
}
