// Stand-in for part of the OneSignal push SDK: a request to show an in-app message.
package com.onesignal;

public class d0_2 {
    // the message to show
    public Object d;
}
