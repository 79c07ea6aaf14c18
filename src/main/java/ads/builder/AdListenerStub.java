/*
 * Adapts lifecycle callbacks from AdListenerBase onto a held AdListener, forwarding each event
 * only when that listener is non-null; the metadata-change and reward callbacks are ignored.
 */
package ads.builder;

import N.AdListener;

public final class AdListenerStub extends AdListenerBase {
    /**
     * May be null, and every forwarding method checks it first, so a null listener makes the stub
     * silently drop all events.
     */
    public final AdListener listener;

    @Override
    public final void onAdMetadataChanged()
    {
    }

    public AdListenerStub(final AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public final void onAdImpression() {
        if (this.listener != null) {
            this.listener.onAdImpression();
        }
    }

    @Override
    public final void onAdOpened() {
        if (this.listener != null) {
            this.listener.onAdOpened();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        if (this.listener != null) {
            this.listener.onAdSwipeGestureClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(final AdErrorParcel adErrorParcel) {
        if (this.listener != null) {
            // The error parcel is converted with toResponseInfo before forwarding, so the listener
            // receives that converted form rather than the parcel itself.
            this.listener.onAdFailedToLoad(adErrorParcel.toResponseInfo());
        }
    }

    @Override
    public final void onAdRewarded(final int n) {
    }

    @Override
    public final void onAdClicked() {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }
}
