// Stand-in for part of the OneSignal push SDK: the name of its preferences file.
package com.onesignal;

public class m1 {
    public static final String a = "OneSignal";
}
