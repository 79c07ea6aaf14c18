// Stands in for the Google Mobile Ads SDK's IAdListener stub: the ad events a listener receives.
package ads.builder;

public abstract class AdListenerBase {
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
