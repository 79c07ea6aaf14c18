// Stands in for the DataEncoder that firebase-encoders-json builds: encodes objects as JSON with
// the encoders of its configuration (config, a jsonencoding.JsonEncoderConfig).
package encoding;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonObjectWriter;

public final class ReportEncoder implements DataEncoder {
    public final Object config;

    public ReportEncoder(JsonEncoderConfig config) {
        this.config = config;
    }

    @Override
    public final void encode(Object value, Writer writer) throws IOException {
        JsonEncoderConfig c = (JsonEncoderConfig) config;
        JsonObjectWriter objectWriter = new JsonObjectWriter(writer, c.objectEncoders, c.valueEncoders, c.fallbackEncoder, c.ignoreNullValues);
        objectWriter.write(value);
        objectWriter.finish();
    }

    @Override
    public final String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            encode(value, writer);
        } catch (IOException e) {
        }
        return writer.toString();
    }
}
