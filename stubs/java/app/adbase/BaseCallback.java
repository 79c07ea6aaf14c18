// Stands in for the Google Mobile Ads SDK's base of full-screen ad callbacks: every event is a
// no-op unless overridden.
package app.adbase;

public abstract class BaseCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
