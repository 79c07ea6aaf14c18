// Stands in for datatransport's TransportScheduleCallback: told whether scheduling an event failed
// (null when it did not).
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
