// Stands in for the Google Mobile Ads SDK's base of ad manager builders: a builder makes its ad
// manager locally (preloadAd), through the client API service (buildAd) or through the loader
// factory (loadAd).
package ads.builder;

public abstract class AdBuilderBase {
    /** The client API service; none is bound here. */
    public ClientApi service;

    public abstract Object preloadAd();

    public abstract Object buildAd();

    public abstract Object loadAd();
}
