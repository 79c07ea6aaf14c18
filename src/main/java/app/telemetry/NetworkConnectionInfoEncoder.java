/*
 * Encodes a NetworkConnectionInfo as two named fields, networkType and mobileSubtype, read from
 * the concrete NetworkConnectionInfoImpl.
 */
package app.telemetry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkConnectionInfoEncoder implements ObjectEncoder {
    public static final NetworkConnectionInfoEncoder INSTANCE = new NetworkConnectionInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_DESCRIPTOR = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_DESCRIPTOR = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Any NetworkConnectionInfo that is not a NetworkConnectionInfoImpl throws
        // ClassCastException here.
        NetworkConnectionInfoImpl networkConnectionInfoImpl = (NetworkConnectionInfoImpl) networkConnectionInfo;
        NetworkType networkType = networkConnectionInfoImpl.networkType;
        // Fields are written in this order, networkType first, under the names held by the two
        // static descriptors, which are created once and reused on every call.
        objectEncoderContext.add(NETWORK_TYPE_DESCRIPTOR, networkType);
        objectEncoderContext.add(MOBILE_SUBTYPE_DESCRIPTOR, networkConnectionInfoImpl.mobileSubtype);
    }
}
