// Stands in for the Google Mobile Ads SDK's Parcelable.Creator of its parcels, merged into one
// class: kind 4 reads a BooleanBinderParcel, kind 5 an AppEventParcel.
package creators;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.AppEventParcel;
import app.ads2.BooleanBinderParcel;

import V2.AccountChecker;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AccountChecker.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder second = null;
        IBinder third = null;
        while (parcel.dataPosition() < end) {
            int header = AccountChecker.readHeader(parcel);
            switch (AccountChecker.getFieldId(header)) {
                case 1:
                    enabled = AccountChecker.readBoolean(parcel, header);
                    break;
                case 2:
                    second = AccountChecker.readIBinder(parcel, header);
                    break;
                case 3:
                    third = AccountChecker.readIBinder(parcel, header);
                    break;
                default:
                    AccountChecker.skipUnknownField(parcel, header);
            }
        }
        AccountChecker.ensureAtEnd(parcel, end);
        if (kind == 4) {
            return new BooleanBinderParcel(enabled, second);
        }
        return new AppEventParcel(enabled, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 4 ? new BooleanBinderParcel[size] : new AppEventParcel[size];
    }
}
