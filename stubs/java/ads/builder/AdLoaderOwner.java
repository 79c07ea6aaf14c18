// Stands in for the Google Mobile Ads SDK's ad loader core: its ad manager (none until one is
// built), its load listener, and the holder of the latest response info.
package ads.builder;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.internal.ads.zzbvr;

import N.ResponseCallback;

public class AdLoaderOwner {
    public final ResponseCallback responseCallback = new ResponseCallback();
    public zzbu adManager;
    public zzbvr adListener;
}
