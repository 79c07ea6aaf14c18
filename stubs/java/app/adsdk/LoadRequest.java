// Stands in for the Google Mobile Ads SDK's AdRequest, built from its builder (the app's Delegate
// whose target is the builder data).
package app.adsdk;

import T.e0_2;

import app.adrequest.RequestData;
import app.util2.Delegate;

public class LoadRequest {
    public final RequestData requestData;

    public LoadRequest(Delegate builder) {
        this.requestData = new RequestData((e0_2) builder.getTarget());
    }
}
