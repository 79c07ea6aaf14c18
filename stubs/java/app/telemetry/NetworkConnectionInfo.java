// Stands in for the datatransport CCT backend's NetworkConnectionInfo value type (the app keeps only its encoders).
package app.telemetry;

public abstract class NetworkConnectionInfo {
}
