// Stands in for Crashlytics' AnalyticsEventLogger, with the member the app implements: h logs an
// app exception event with its params.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void h(Bundle params);
}
