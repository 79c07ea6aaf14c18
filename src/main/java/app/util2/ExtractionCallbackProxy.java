/*
 * Sends a Bundle over a binder under the extraction service callback descriptor, as transaction
 * code 3.
 */
package app.util2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExtractionCallbackProxy extends BinderProxyBase {

    public ExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 0);
    }

    public final void sendBundle(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        // non-null marker followed by the bundle itself
        parcel.writeInt(1);
        // A null bundle fails here with NullPointerException before any transaction is sent.
        bundle.writeToParcel(parcel, 0);
        sendTransaction(parcel, 3);
    }
}
