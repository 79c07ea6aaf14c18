// Stands in for Play services basement's AbstractSafeParcelable (under the renamed name the app's
// parcels extend): a Parcelable whose subclass writes its fields with V2.AccountChecker.
package k0;

import android.os.Parcelable;

public abstract class SafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
