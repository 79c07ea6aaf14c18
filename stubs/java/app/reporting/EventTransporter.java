// Stands in for datatransport's TransportFactory holder as the app uses it: its transport (a
// com.google.android.datatransport.runtime.t_2 when one is made).
package app.reporting;

public class EventTransporter {
    public Object transport;
}
