// Stands in for the Google Mobile Ads SDK's load callback of app open ads.
package app.adsdk;

public abstract class LoadListener extends LoadCallback {
}
