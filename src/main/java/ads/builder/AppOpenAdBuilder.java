/*
 * Supplies the three routes an AdBuilderBase needs to produce an app-open ad. preloadAd logs a
 * fallback for "app_open" and returns an empty AdResult. buildAd goes through the inherited
 * service with the context wrapped. loadAd goes through the helper's loaderFactory with the raw
 * Context. All three reuse the context, config, ad unit id and options fixed at construction.
 */
package ads.builder;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbnt;

public final class AppOpenAdBuilder extends AdBuilderBase {
    public final AdsRequestHelper factory;
    public final Context context;
    public final AdRequestConfig params;
    public final String adUnitId;
    public final zzbnt adOptions;

    public AppOpenAdBuilder(AdsRequestHelper factory, Context context, AdRequestConfig params, String adUnitId, zzbnt adOptions) {
        this.factory = factory;
        this.context = context;
        this.params = params;
        this.adUnitId = adUnitId;
        this.adOptions = adOptions;
    }

    @Override
    public final Object preloadAd() {
        AdsRequestHelper.logFallback(context, "app_open");
        return new AdResult();
    }

    @Override
    public final Object buildAd() {
        com.google.android.gms.dynamic.a_2 wrapper = new com.google.android.gms.dynamic.a_2(context);
        AdRequestConfig adParams = params;
        // The trailing number is a fixed argument that is shared unchanged with the interstitial
        // and search builders.
        return service.createAppOpenAdManager(wrapper, adParams, adUnitId, adOptions, 231004000);
    }

    @Override
    public final Object loadAd() {
        // loaderFactory is cast on every call, so it must hold an AdLoaderFactory or this throws
        // ClassCastException. The last argument, 4, is the only value that differs from the
        // interstitial (2) and search (3) builders.
        AdLoaderFactory loaderFactory = ((AdLoaderFactory) factory.loaderFactory);
        Context adContext = context;
        AdRequestConfig adParams = params;
        String adId = adUnitId;
        zzbnt adOpts = adOptions;
        return loaderFactory.createAdManager(adContext, adParams, adId, adOpts, 4);
    }
}
