// Stands in for the Google Mobile Ads SDK's factory of ad managers (kind 2 interstitial, 3 search,
// 4 app open). No ad SDK is loaded here, so each manager is the fallback that answers "no ad".
package ads.builder;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbnt;

public class AdLoaderFactory {
    public Object createAdManager(Context context, AdRequestConfig config, String adUnitId, zzbnt adapterCreator, int kind) {
        return new AdResult();
    }
}
