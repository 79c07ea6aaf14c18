// Stand-in for part of the OneSignal push SDK: told when an in-app message's layout changes.
package com.onesignal;

public interface k_2 {
    void a(Object layout);
}
