// Stands in for the Google Mobile Ads SDK's IClientApi, the service that creates ad managers.
package ads.builder;

import com.google.android.gms.dynamic.a_2;
import com.google.android.gms.internal.ads.zzbnt;

public interface ClientApi {
    Object createAppOpenAdManager(a_2 context, AdRequestConfig config, String adUnitId, zzbnt adapterCreator, int version);

    Object createInterstitialAdManager(a_2 context, AdRequestConfig config, String adUnitId, zzbnt adapterCreator, int version);

    Object createSearchAdManager(a_2 context, AdRequestConfig config, String query, int version);
}
