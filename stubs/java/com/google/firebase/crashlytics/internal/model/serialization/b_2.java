// Stands in for Crashlytics' report JSON serialization: a is the JSON encoder of report events
// (timestamp and type, nulls left out).
package com.google.firebase.crashlytics.internal.model.serialization;

import crashreport.CrashEvent;
import crashreport.KeyedEntry;
import encoding.ReportEncoder;
import jsonencoding.JsonEncoderConfig;

import com.google.firebase.encoders.ObjectEncoder;

public final class b_2 {
    public static final ReportEncoder a;

    static {
        JsonEncoderConfig config = new JsonEncoderConfig();
        config.objectEncoders.put(CrashEvent.class, (ObjectEncoder<CrashEvent>) (event, context) -> {
            context.add("timestamp", event.timestamp);
            context.add("type", event.type);
        });
        config.objectEncoders.put(KeyedEntry.class, (ObjectEncoder<KeyedEntry>) (entry, context) -> {
            context.add("key", entry.key);
            context.add("value", entry.value);
        });
        config.ignoreNullValues = true;
        a = new ReportEncoder(config);
    }
}
