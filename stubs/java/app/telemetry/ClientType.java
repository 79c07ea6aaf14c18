// Stands in for the datatransport CCT backend's ClientInfo.ClientType.
package app.telemetry;

public enum ClientType {
    UNKNOWN,
    ANDROID_FIREBASE
}
