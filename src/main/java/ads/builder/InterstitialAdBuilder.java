/*
 * Supplies the same three creation routes as the app-open builder, but for an interstitial ad. The
 * fallback is logged under "interstitial" and returns an empty AdResult. buildAd uses the
 * service's interstitial factory method with the wrapped context. loadAd uses the shared loader
 * factory with the raw Context.
 */
package ads.builder;

import android.content.Context;

import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.zzbnt;

public final class InterstitialAdBuilder extends AdBuilderBase {
    public final AdsRequestHelper factory;
    public final Context context;
    public final AdRequestConfig params;
    public final String adUnitId;
    public final zzbnt adOptions;

    public InterstitialAdBuilder(AdsRequestHelper factory, Context context, AdRequestConfig params, String adUnitId, V7 adOptions) {
        this.factory = factory;
        this.context = context;
        this.params = params;
        this.adUnitId = adUnitId;
        this.adOptions = adOptions;
    }

    @Override
    public final Object preloadAd() {
        AdsRequestHelper.logFallback(context, "interstitial");
        return new AdResult();
    }

    @Override
    public final Object buildAd() {
        com.google.android.gms.dynamic.a_2 wrapper = new com.google.android.gms.dynamic.a_2(context);
        AdRequestConfig adParams = params;
        return service.createInterstitialAdManager(wrapper, adParams, adUnitId, adOptions, 231004000);
    }

    @Override
    public final Object loadAd() {
        // The cast requires loaderFactory to be an AdLoaderFactory. The final argument, 2, is what
        // sets this path apart from the app-open (4) and search (3) loads.
        AdLoaderFactory loaderFactory = ((AdLoaderFactory) factory.loaderFactory);
        Context adContext = context;
        AdRequestConfig adParams = params;
        String adId = adUnitId;
        zzbnt adOpts = adOptions;
        return loaderFactory.createAdManager(adContext, adParams, adId, adOpts, 2);
    }
}
