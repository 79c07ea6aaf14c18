// Stand-in for the vendor's common library (com.mixerboxlabs.commonlib): its callbacks, and the one
// setting the vendor hosts come from. The library's work itself runs in the app's copy of it
// (installtime, network, app/iaa, app/prompts) and in com.flurry.sdk.a0_2.
package com.mixerboxlabs.commonlib;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonLib {

    // Told when remote config leads to an update dialog.
    public interface InitCallback {
        void onForcedUpdate();

        void onOptionalUpdate();
    }

    // Told of a message from the promo page that the library does not handle itself.
    public interface MessageCallback {
        void handleMessage(Object message, String key);
    }

    /**
     * Where the vendor endpoints are served, e.g. "http://127.0.0.1:8080". When set, every vendor
     * URL the code names keeps its path and query and goes to this scheme, host and port instead.
     * Set by the app's start or a test; read from the system property "commonlib.baseUrl" at first.
     */
    public static volatile String baseUrl = System.getProperty("commonlib.baseUrl");

    /** Where a single vendor host is served instead of baseUrl (host name to URL), e.g. to take one host down. */
    public static final Map<String, String> hostUrls = new ConcurrentHashMap<>();

    // The app's callback for the update dialogs, set by the app's start.
    public static volatile InitCallback initCallback;

    public static String resolve(String url) {
        if (url == null) {
            return null;
        }
        URI uri = URI.create(url);
        String base = uri.getHost() != null && hostUrls.containsKey(uri.getHost()) ? hostUrls.get(uri.getHost()) : baseUrl;
        if (base == null || base.isEmpty()) {
            return url;
        }
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path + query;
    }
}
