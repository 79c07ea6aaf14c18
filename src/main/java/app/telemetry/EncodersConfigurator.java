/*
 * Registers the JSON encoders for the telemetry batch: each of the six value types gets its
 * encoder bound to both the abstract class and its concrete implementation, twelve registrations
 * in all.
 */
package app.telemetry;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncodersConfigurator implements Configurator {
    public static final EncodersConfigurator INSTANCE = new EncodersConfigurator();

    public final void configure(EncoderConfig encoderConfig) {
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        // Only a JsonDataEncoderBuilder may be passed in. Any other EncoderConfig throws
        // ClassCastException.
        JsonDataEncoderBuilder registry = (JsonDataEncoderBuilder) encoderConfig;
        // The JSON encoder finds an encoder by a value's exact runtime class, and the objects
        // built at runtime are the concrete classes, so both bindings are needed; dropping the
        // concrete one would leave those objects without an encoder.
        registry.registerEncoder(LogRequest.class, logRequestEncoder);
        registry.registerEncoder(AutoValue_LogRequest.class, logRequestEncoder);
        // Each call adds one class-to-encoder mapping, so these pairs can be registered in any
        // order.
        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        registry.registerEncoder(LogEvent.class, logEventEncoder);
        registry.registerEncoder(AutoValue_LogEvent.class, logEventEncoder);
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        registry.registerEncoder(ClientInfo.class, clientInfoEncoder);
        registry.registerEncoder(AutoValue_ClientInfo.class, clientInfoEncoder);
        AndroidClientInfoEncoder androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE;
        registry.registerEncoder(AndroidClientInfo.class, androidClientInfoEncoder);
        registry.registerEncoder(AutoValue_AndroidClientInfo.class, androidClientInfoEncoder);
        ExtensionEventEncoder extensionEventEncoder = ExtensionEventEncoder.INSTANCE;
        registry.registerEncoder(ExtensionEvent.class, extensionEventEncoder);
        registry.registerEncoder(AutoValue_ExtensionEvent.class, extensionEventEncoder);
        NetworkConnectionInfoEncoder networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE;
        registry.registerEncoder(NetworkConnectionInfo.class, networkConnectionInfoEncoder);
        // Here the concrete class is NetworkConnectionInfoImpl rather than an AutoValue_ class, so
        // this line must follow any rename of that implementation.
        registry.registerEncoder(NetworkConnectionInfoImpl.class, networkConnectionInfoEncoder);
    }
}
