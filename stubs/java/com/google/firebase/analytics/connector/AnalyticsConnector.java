// Stands in for Firebase Analytics' AnalyticsConnector, as far as the app calls it: logEvent.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
