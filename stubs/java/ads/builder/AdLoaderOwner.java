// Stands in for the Google Mobile Ads SDK's ad loader core: its ad manager (none until one is
// built) and the holder of the latest response info.
package ads.builder;

import com.google.android.gms.ads.internal.client.zzbu;

import N.ResponseCallback;

public class AdLoaderOwner {
    public final ResponseCallback responseCallback = new ResponseCallback();
    public zzbu adManager;
}
