// Stands in for the datatransport CCT backend's AndroidClientInfoEncoder: writes the twelve fields
// of AutoValue_AndroidClientInfo under their own names.
package app.telemetry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements ObjectEncoder<AndroidClientInfo> {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();

    @Override
    public final void encode(AndroidClientInfo value, ObjectEncoderContext context) throws IOException {
        AutoValue_AndroidClientInfo info = (AutoValue_AndroidClientInfo) value;
        context.add(FieldDescriptor.of("sdkVersion"), info.sdkVersion);
        context.add(FieldDescriptor.of("model"), info.model);
        context.add(FieldDescriptor.of("hardware"), info.hardware);
        context.add(FieldDescriptor.of("device"), info.device);
        context.add(FieldDescriptor.of("product"), info.product);
        context.add(FieldDescriptor.of("osBuild"), info.osBuild);
        context.add(FieldDescriptor.of("manufacturer"), info.manufacturer);
        context.add(FieldDescriptor.of("fingerprint"), info.fingerprint);
        context.add(FieldDescriptor.of("locale"), info.locale);
        context.add(FieldDescriptor.of("country"), info.country);
        context.add(FieldDescriptor.of("mccMnc"), info.mccMnc);
        context.add(FieldDescriptor.of("applicationBuild"), info.applicationBuild);
    }
}
