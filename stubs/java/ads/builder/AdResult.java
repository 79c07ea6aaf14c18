// Stands in for the Google Mobile Ads SDK's fallback ad manager (used when no ad service is
// there): it has no response info, and its listener (adListener) is only ever told that the ad
// failed to load (the app's DispatchTask kind 4 does that).
package ads.builder;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.internal.ads.zzbvr;

public class AdResult implements zzbu {
    public zzbvr adListener;

    @Override
    public zzdq i0() {
        return null;
    }
}
