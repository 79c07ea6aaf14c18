// Stands in for the datatransport CCT backend's AutoValue_NetworkConnectionInfo: the network type
// and the mobile subtype its encoder writes.
package app.telemetry;

public final class NetworkConnectionInfoImpl extends NetworkConnectionInfo {
    public final NetworkType networkType;
    public final Object mobileSubtype;

    public NetworkConnectionInfoImpl(NetworkType networkType, Object mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
