/*
 * Builds a search ad through three routes: a logged "search" fallback, the service's search
 * factory, and the shared loader factory. Unlike the other builders, it carries a query string and
 * no ad options.
 */
package ads.builder;

import android.content.Context;

public final class SearchAdBuilder extends AdBuilderBase {
    public final AdsRequestHelper factory;
    public final Context context;
    public final AdRequestConfig params;
    public final String query;

    public SearchAdBuilder(AdsRequestHelper factory, Context context, AdRequestConfig params, String query) {
        this.factory = factory;
        this.context = context;
        this.params = params;
        this.query = query;
    }

    @Override
    public final Object preloadAd() {
        AdsRequestHelper.logFallback(context, "search");
        return new AdResult();
    }

    @Override
    public final Object buildAd() {
        com.google.android.gms.dynamic.a_2 wrapper = new com.google.android.gms.dynamic.a_2(context);
        AdRequestConfig adParams = params;
        return service.createSearchAdManager(wrapper, adParams, query, 231004000);
    }

    @Override
    public final Object loadAd() {
        AdLoaderFactory loaderFactory = ((AdLoaderFactory) factory.loaderFactory);
        Context adContext = context;
        AdRequestConfig adParams = params;
        String adId = query;
        // The query takes the ad-unit-id slot, options are passed as null, and the final argument
        // is 3.
        return loaderFactory.createAdManager(adContext, adParams, adId, null, 3);
    }
}
