/*
 * Holds an enabled flag and two binders so they can be written into a safe-parcelable layout. The
 * constructor turns its second argument into a listener. It reuses the in-process implementation
 * when queryLocalInterface returns one, and otherwise wraps the binder in RemoteAppEventListener.
 * The third argument is stored unchanged. writeToParcel writes the flag as field 1, the listener's
 * binder as field 2 and the stored binder as field 3, all inside one object header.
 */
package app.ads2;

import ads.builder.RemoteAppEventListener;

import V2.AccountChecker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.internal.ads.P3;

import creators.ParcelCreatorFactory;
import k0.SafeParcelable;

public final class AppEventParcel extends SafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR;
    public final boolean enabled;
    public final zzcb listener;
    /**
     * Holds the constructor's third argument, not the binder that listener is built from.
     */
    public final IBinder rawListener;

    static {
        CREATOR = new ParcelCreatorFactory(5);
    }

    public AppEventParcel(boolean enabled, IBinder rawListener, IBinder binder) {
        zzcb zzcb;
        this.enabled = enabled;
        if (rawListener != null) {
            int i = P3.d;
            // Use the local listener if in-process, otherwise wrap the binder in a proxy
            IInterface queryLocalInterface = rawListener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof zzcb) {
                zzcb = (zzcb) queryLocalInterface;
            } else {
                zzcb = new RemoteAppEventListener(rawListener);
            }
        } else {
            // A null binder leaves listener null, which writeToParcel then writes as a null binder
            // in field 2.
            zzcb = null;
        }
        this.listener = zzcb;
        this.rawListener = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned position must be handed back to finishObjectHeader after the last field, so
        // every field written in between belongs to this object.
        int headerPos = AccountChecker.beginObjectHeader(dest, 20293);
        AccountChecker.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        IInterface iInterface = this.listener;
        // The listener is written back as a binder through asBinder, so a remote proxy and a local
        // implementation are both sent the same way.
        AccountChecker.writeIBinder(dest, 2, iInterface == null ? null : iInterface.asBinder());
        AccountChecker.writeIBinder(dest, 3, this.rawListener);
        AccountChecker.finishObjectHeader(dest, headerPos);
    }
}
