// Stands in for Play Core's proxy of the remote IAssetModuleService binder.
package app.util2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.internal.f;

public final class AssetModuleServiceProxy extends BinderProxyBase implements f {
    public AssetModuleServiceProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    /** keepAlive: the package name, the options, and the callback binder (none here). */
    @Override
    public final void l3(String packageName, Bundle options, h_2 callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(null);
        sendTransaction(parcel, 11);
    }
}
