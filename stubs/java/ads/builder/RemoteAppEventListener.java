// Stands in for the Google Mobile Ads SDK's proxy of a remote IAppEventListener binder.
package ads.builder;

import android.os.IBinder;

import app.util2.BinderProxyBase;

import com.google.android.gms.ads.internal.client.zzcb;

public final class RemoteAppEventListener extends BinderProxyBase implements zzcb {
    public RemoteAppEventListener(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }
}
