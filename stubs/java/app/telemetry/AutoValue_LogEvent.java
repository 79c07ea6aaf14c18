// Stands in for the datatransport CCT backend's AutoValue_LogEvent, the one LogEvent class its encoder reads.
package app.telemetry;

public final class AutoValue_LogEvent extends LogEvent {
}
