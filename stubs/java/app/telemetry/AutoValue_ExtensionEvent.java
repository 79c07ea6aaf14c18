// Stands in for the datatransport CCT backend's AutoValue_ExtensionEvent, the one ExtensionEvent class its encoder reads.
package app.telemetry;

public final class AutoValue_ExtensionEvent extends ExtensionEvent {
}
