// Stands in for the Google Mobile Ads SDK's fallback ad manager (used when no ad service is
// there): it has no response info, and every ad it is asked for ends as "no ad".
package ads.builder;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzdq;

public class AdResult implements zzbu {
    @Override
    public zzdq i0() {
        return null;
    }

    /** Loads an ad: there is none, so the listener hears "no fill". */
    public void loadAd(AdListenerBase listener) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdErrorParcel(3, "com.google.android.gms.ads", "No ad config.", null, null));
        }
    }
}
