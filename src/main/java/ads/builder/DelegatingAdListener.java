/*
 * Forwards ad lifecycle callbacks to a replaceable delegate AdListener, reading the delegate only
 * under a private lock. On load and on load failure it first fetches response info from the
 * owner's ad manager and passes it to the owner's response callback, and only then notifies the
 * delegate. Other events go straight to the delegate. With a null delegate, each callback does
 * nothing beyond that response update.
 */
package ads.builder;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.internal.ads.Ga;

import N.AdListener;
import N.ResponseCallback;
import N.ResponseInfo;

public final class DelegatingAdListener extends AdListener {
    public final Object lock = new Object();
    public AdListener delegate;
    public final AdLoaderOwner loader;

    public DelegatingAdListener(AdLoaderOwner loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        synchronized (lock) {
            AdListener listener = delegate;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (lock) {
            AdListener listener = delegate;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(ResponseInfo error) {
        // Response info is pushed before the delegate is told, so the delegate can rely on the
        // callback already holding it. A null ad manager or a failed remote call makes update
        // receive null.
        ResponseCallback callback = loader.responseCallback;
        zzbu remoteAdLoader = loader.adManager;
        zzdq adResponseInfo = null;
        if (remoteAdLoader != null) {
            try {
                adResponseInfo = remoteAdLoader.i0();
            } catch (RemoteException exception) {
                Ga.i("#007 Could not call remote method.", exception);
            }
        }
        callback.update(adResponseInfo);
        synchronized (lock) {
            AdListener listener = delegate;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (lock) {
            AdListener listener = delegate;
            if (listener != null) {
                listener.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        ResponseCallback callback = loader.responseCallback;
        zzbu remoteAdLoader = loader.adManager;
        zzdq adResponseInfo = null;
        if (remoteAdLoader != null) {
            try {
                // Same refresh as onAdFailedToLoad. The RemoteException is logged and swallowed so
                // that the callback update and the delegate notification still happen.
                adResponseInfo = remoteAdLoader.i0();
            } catch (RemoteException exception) {
                Ga.i("#007 Could not call remote method.", exception);
            }
        }
        callback.update(adResponseInfo);
        synchronized (lock) {
            AdListener listener = delegate;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (lock) {
            AdListener listener = delegate;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }
}
