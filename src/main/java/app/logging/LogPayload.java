package app.logging;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a Kibana log call: the event's params, sent as one JSON object.
 */
public class LogPayload extends HashMap<String, Object> {

    public LogPayload(Map<String, Object> params) {
        if (params != null) putAll(params);
    }
}
