// Stands in for Play services basement's BaseGmsClient, as far as the app uses it: its
// SignOutCallbacks, with the member the app implements (a: signed out).
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public interface SignOutCallbacks {
        void a();
    }
}
