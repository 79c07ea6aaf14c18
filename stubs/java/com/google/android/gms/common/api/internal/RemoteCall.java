// Stands in for Play services base's RemoteCall, with the member the app implements: v runs the
// call on a client, completing the task source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall<T, U> {
    void v(T client, U source);
}
