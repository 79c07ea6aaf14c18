// Stands in for the Google Mobile Ads SDK's proxy of a remote IResponseInfo binder.
package ads.builder;

import android.os.IBinder;

import app.util2.BinderProxyBase;

import com.google.android.gms.ads.internal.client.zzdn;

public final class ResponseInfoProxy extends BinderProxyBase implements zzdn {
    public ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
    }
}
