// Stands in for the Google Mobile Ads SDK's holder of the latest response info of an ad loader.
package N;

import com.google.android.gms.ads.internal.client.zzdq;

public class ResponseCallback {
    public volatile zzdq latest;

    public void update(zzdq responseInfo) {
        this.latest = responseInfo;
    }
}
