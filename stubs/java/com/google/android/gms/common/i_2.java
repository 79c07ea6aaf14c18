// Stands in for Play services base's GoogleApiAvailability, as far as the app uses it: there are
// no Play services here, so no availability error notification is ever shown to cancel.
package com.google.android.gms.common;

import android.content.Context;

public final class i_2 {
    private i_2() {
    }

    public static void cancelAvailabilityErrorNotifications(Context context) {
    }
}
