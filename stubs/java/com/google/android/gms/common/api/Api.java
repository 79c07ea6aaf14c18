// Stands in for Play services base's Api, as far as the app uses it: a connected client of a
// Google API, and the options an API is built with (Optional: options it may go without).
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface Client {
        void disconnect();

        boolean isConnected();
    }

    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }
    }
}
