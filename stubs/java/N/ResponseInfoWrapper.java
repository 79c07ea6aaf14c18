// Stands in for the Google Mobile Ads SDK's ResponseInfo: wraps the IResponseInfo of a load.
package N;

import com.google.android.gms.ads.internal.client.zzdn;

public class ResponseInfoWrapper {
    public final zzdn info;

    public ResponseInfoWrapper(zzdn info) {
        this.info = info;
    }
}
