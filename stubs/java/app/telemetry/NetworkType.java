// Stands in for the datatransport CCT backend's NetworkConnectionInfo.NetworkType.
package app.telemetry;

public enum NetworkType {
    NONE,
    MOBILE,
    WIFI
}
