// Stands in for Crashlytics' AnalyticsEventReceiver, with the member the app implements: n is told
// an analytics event (params, name).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void n(Bundle params, String name);
}
