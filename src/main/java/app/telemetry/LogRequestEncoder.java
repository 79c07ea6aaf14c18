/*
 * Encodes a LogRequest as one field, logRequest, holding its list; the context writes the list as
 * an array and encodes each element with the encoder registered for its class.
 */
package app.telemetry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogRequest logRequest = (LogRequest) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast assumes the concrete AutoValue_LogRequest; another LogRequest subclass throws
        // ClassCastException.
        List logRequests = ((AutoValue_LogRequest) logRequest).logRequests;
        objectEncoderContext.add(LOG_REQUEST_DESCRIPTOR, logRequests);
    }
}
