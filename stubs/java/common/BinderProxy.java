// Stands in for Play services' base of binder proxies, under the name the telemetry logging code
// uses (the same base as app.util2.BinderProxyBase).
package common;

import android.os.IBinder;

import app.util2.BinderProxyBase;

public class BinderProxy extends BinderProxyBase {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
