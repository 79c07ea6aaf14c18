// Stand-in for part of the OneSignal push SDK: the base of OSNotification, holding the push as
// its server sent it.
package com.onesignal;

public class s0_2 {
    // the raw payload, as the JSON text the server sent
    public String y;
}
