// Stands in for firebase-encoders-json's JsonDataEncoderBuilder as the app's encoder configurator
// uses it: an EncoderConfig that keeps the encoder registered for each class.
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements EncoderConfig<EncoderRegistry> {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    public final <U> EncoderRegistry register(Class<U> type, ObjectEncoder<? super U> encoder) {
        return registerEncoder(type, encoder);
    }

    @Override
    public final <U> EncoderRegistry registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    @Override
    public final <U> EncoderRegistry registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        valueEncoders.put(type, encoder);
        objectEncoders.remove(type);
        return this;
    }
}
