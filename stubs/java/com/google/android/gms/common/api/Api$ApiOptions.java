// Stands in for Play services base's Api.ApiOptions (the options of a Google API), under the binary
// name the app's code writes; Optional marks options an API may go without.
package com.google.android.gms.common.api;

public interface Api$ApiOptions {
    interface Optional extends Api$ApiOptions {
    }
}
