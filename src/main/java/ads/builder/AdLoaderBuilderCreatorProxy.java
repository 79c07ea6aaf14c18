/*
 * Wraps an IBinder for the IAdLoaderBuilderCreator interface descriptor through BinderProxyBase,
 * adding no methods.
 */
package ads.builder;

import android.os.IBinder;
import app.util2.BinderProxyBase;

public final class AdLoaderBuilderCreatorProxy extends BinderProxyBase
{
    public AdLoaderBuilderCreatorProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 1);
    }
}
