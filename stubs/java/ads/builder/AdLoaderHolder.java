// Stands in for the Google Mobile Ads SDK's holder of an ad loader's core.
package ads.builder;

public class AdLoaderHolder {
    public final AdLoaderOwner loader;

    public AdLoaderHolder(AdLoaderOwner loader) {
        this.loader = loader;
    }
}
