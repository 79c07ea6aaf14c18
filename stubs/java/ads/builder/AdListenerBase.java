// Stands in for the Google Mobile Ads SDK's IAdListener stub: the ad events a listener receives; a
// failed load an ad manager reports by its code (t0) arrives as onAdFailedToLoad.
package ads.builder;

import com.google.android.gms.internal.ads.zzbvr;

public abstract class AdListenerBase implements zzbvr {
    @Override
    public void t0(int errorCode) {
        onAdFailedToLoad(new AdErrorParcel(errorCode, "com.google.android.gms.ads", "No ad config.", null, null));
    }

    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdFailedToLoad(AdErrorParcel error);

    public abstract void onAdImpression();

    public abstract void onAdLoaded();

    public abstract void onAdMetadataChanged();

    public abstract void onAdOpened();

    public abstract void onAdRewarded(int amount);

    public abstract void onAdSwipeGestureClicked();
}
