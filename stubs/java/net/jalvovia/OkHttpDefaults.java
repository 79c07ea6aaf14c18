package net.jalvovia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.Protocol;

// Stands in for OkHttp's client defaults (internal to OkHttpClient): the connection specs and
// protocols a new client starts with.
public final class OkHttpDefaults {
    public static final List<ConnectionSpec> DEFAULT_CONNECTION_SPECS =
            new ArrayList<>(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
    public static final List<Protocol> DEFAULT_PROTOCOLS =
            new ArrayList<>(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
}
