// Stands in for the datatransport CCT backend's LogEvent value type (the app keeps only its encoders).
package app.telemetry;

public abstract class LogEvent {
}
