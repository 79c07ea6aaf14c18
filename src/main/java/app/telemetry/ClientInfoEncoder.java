/*
 * Writes a ClientInfo as two named fields, clientType and androidClientInfo, through the encoder
 * context; the nested Android details go through the encoder the context has registered for their
 * class, which EncodersConfigurator sets to AndroidClientInfoEncoder.
 */
package app.telemetry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_DESCRIPTOR = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_DESCRIPTOR = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfo clientInfo = (ClientInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Only the concrete AutoValue_ClientInfo carries the fields, so any other ClientInfo
        // throws ClassCastException here.
        AutoValue_ClientInfo autoValue_ClientInfo = (AutoValue_ClientInfo) clientInfo;
        ClientType clientType = autoValue_ClientInfo.clientType;
        objectEncoderContext.add(CLIENT_TYPE_DESCRIPTOR, clientType);
        AndroidClientInfo androidClientInfo = autoValue_ClientInfo.androidClientInfo;
        objectEncoderContext.add(ANDROID_CLIENT_INFO_DESCRIPTOR, androidClientInfo);
    }
}
