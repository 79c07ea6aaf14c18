// Stands in for Crashlytics' report event (CrashlyticsReport.Session.Event): when it happened and
// of which type ("crash" or "error").
package crashreport;

public class CrashEvent {
    public final long timestamp;
    public final String type;

    public CrashEvent(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
