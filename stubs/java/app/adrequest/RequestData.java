// Stands in for the Google Mobile Ads SDK's built ad request: a copy of what the builder held.
package app.adrequest;

import android.os.Bundle;

import T.e0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RequestData {
    public final Set<String> testDevices;
    public final String contentUrl;
    public final List<String> neighboringContentUrls;
    public final Bundle networkExtras;

    public RequestData(e0_2 builder) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.n));
        this.contentUrl = builder.b;
        this.neighboringContentUrls = Collections.unmodifiableList(new ArrayList<>(builder.c));
        this.networkExtras = new Bundle(builder.e);
    }
}
