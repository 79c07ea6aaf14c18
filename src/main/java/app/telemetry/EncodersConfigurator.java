package app.telemetry;

import app.encoding.EncoderRegistry;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Each encoder is registered under the abstract type and under its concrete class, so a lookup by
 * either class finds it.
 */
public final class EncodersConfigurator implements Configurator {
    public static final EncodersConfigurator INSTANCE = new EncodersConfigurator();

    public final void configure(EncoderConfig encoderConfig) {
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        // Only an EncoderRegistry may be passed in. Any other EncoderConfig throws
        // ClassCastException.
        EncoderRegistry registry = (EncoderRegistry) encoderConfig;
        // Each encoder casts to its one concrete class. A new subclass needs its own encoder, not
        // just another registration line.
        registry.register(LogRequest.class, logRequestEncoder);
        registry.register(AutoValue_LogRequest.class, logRequestEncoder);
        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        registry.register(LogEvent.class, logEventEncoder);
        registry.register(AutoValue_LogEvent.class, logEventEncoder);
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        registry.register(ClientInfo.class, clientInfoEncoder);
        registry.register(AutoValue_ClientInfo.class, clientInfoEncoder);
        AndroidClientInfoEncoder androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE;
        registry.register(AndroidClientInfo.class, androidClientInfoEncoder);
        registry.register(AutoValue_AndroidClientInfo.class, androidClientInfoEncoder);
        ExtensionEventEncoder extensionEventEncoder = ExtensionEventEncoder.INSTANCE;
        registry.register(ExtensionEvent.class, extensionEventEncoder);
        registry.register(AutoValue_ExtensionEvent.class, extensionEventEncoder);
        NetworkConnectionInfoEncoder networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE;
        registry.register(NetworkConnectionInfo.class, networkConnectionInfoEncoder);
        registry.register(NetworkConnectionInfoImpl.class, networkConnectionInfoEncoder);
    }
}
