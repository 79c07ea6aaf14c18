// Stands in for the Google Mobile Ads SDK's AdLoadCallback: told of the loaded ad, or of the
// error when none loads (which is how every request ends here).
package app.adsdk;

import N.ResponseInfo;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(ResponseInfo error) {
    }
}
