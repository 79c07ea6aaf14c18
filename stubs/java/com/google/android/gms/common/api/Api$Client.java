// Stands in for Play services base's Api.Client (a connected client of a Google API), under the
// binary name the app's code writes.
package com.google.android.gms.common.api;

public interface Api$Client {
    void disconnect();

    boolean isConnected();
}
