// Stands in for Play services basement's AbstractSafeParcelable: a Parcelable whose subclass
// writes its fields with SafeParcelWriter.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
