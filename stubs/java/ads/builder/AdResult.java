// Stands in for the Google Mobile Ads SDK's fallback ad manager (used when no ad service is
// there): it has no response info, and a load only tells its listener (adListener) that the ad
// failed to load (the app's DispatchTask kind 4 does that, on the main thread).
package ads.builder;

import android.os.Handler;
import android.os.Looper;

import app.tasks2.DispatchTask;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.internal.ads.zzbvr;

public class AdResult implements zzbu {
    public zzbvr adListener;

    @Override
    public zzdq i0() {
        return null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 4));
    }
}
