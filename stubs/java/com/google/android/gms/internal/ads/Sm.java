// Stands in for the telephony callback of the network type observer bundled with Google Mobile
// Ads: tells the observer whether the 4G connection is in fact 5G (non-standalone, type 10).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class Sm extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final qn observer;

    public Sm(qn observer) {
        this.observer = observer;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        qn.f(observer, nr ? 10 : 5);
    }
}
