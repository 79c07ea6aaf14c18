/*
 * Parcels a boolean flag and a binder, using the same field 1 and field 2 layout as
 * AppEventParcel. CREATOR is built by ParcelCreatorFactory for reading the object back.
 */
package app.ads2;

import k0.SafeParcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import creators.ParcelCreatorFactory;
import V2.AccountChecker;

public final class BooleanBinderParcel extends SafeParcelable {
    @NonNull
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR;
    public final boolean enabled;
    public final IBinder binder;

    static {
        CREATOR = new ParcelCreatorFactory(4);
    }

    public BooleanBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field 1: the flag as a 4-byte int, field 2: the binder
        int headerPos = AccountChecker.beginObjectHeader(dest, 20293);
        AccountChecker.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        // A null binder is passed through to writeIBinder unchanged.
        AccountChecker.writeIBinder(dest, 2, this.binder);
        // Closes the header opened above, using the position beginObjectHeader returned.
        AccountChecker.finishObjectHeader(dest, headerPos);
    }
}
