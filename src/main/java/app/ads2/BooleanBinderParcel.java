package app.ads2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import creators.ParcelCreatorFactory;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanBinderParcel extends AbstractSafeParcelable {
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
        int headerPos = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Field 1 is declared as 4 bytes, matching the single writeInt that follows.
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeIBinder(dest, 2, this.binder);
        // Takes the position returned by beginHeader, so these two calls must bracket every field
        // write.
        SafeParcelWriter.finishObjectHeader(dest, headerPos);
    }
}
