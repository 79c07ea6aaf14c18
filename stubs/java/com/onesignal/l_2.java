// Stand-in for part of the OneSignal push SDK: the device state.
package com.onesignal;

public class l_2 {
    // the player id
    public final Object b;

    public l_2(Object playerId) {
        this.b = playerId;
    }
}
