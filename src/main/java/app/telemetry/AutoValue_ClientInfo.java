/*
 * Immutable client-info value pairing a client type with the Android details: the constructor sets
 * the type to ClientType.ANDROID_FIREBASE, and equals and hashCode use the same two fields
 * null-safely, so equal instances hash alike.
 */
package app.telemetry;

public final class AutoValue_ClientInfo extends ClientInfo {
    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    /**
     * Takes the concrete AutoValue_AndroidClientInfo though the field is typed as
     * AndroidClientInfo; a null argument is stored as is and handled by the null checks below.
     */
    public AutoValue_ClientInfo(AutoValue_AndroidClientInfo autoValue_AndroidClientInfo) {
        ClientType clientType = ClientType.ANDROID_FIREBASE;
        this.clientType = clientType;
        this.androidClientInfo = autoValue_AndroidClientInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfo) {
            ClientInfo clientInfo = (ClientInfo) obj;
            ClientType clientType2 = this.clientType;
            // The other object is cast to this class, so any other ClientInfo subclass throws
            // ClassCastException; the Android details are then compared by their own equals.
            if (clientType2 == null ? ((AutoValue_ClientInfo) clientInfo).clientType == null : clientType2.equals(((AutoValue_ClientInfo) clientInfo).clientType)) {
                AndroidClientInfo androidClientInfo2 = this.androidClientInfo;
                if (androidClientInfo2 == null) {
                    if (((AutoValue_ClientInfo) clientInfo).androidClientInfo == null) {
                        return true;
                    }
                } else if (androidClientInfo2.equals(((AutoValue_ClientInfo) clientInfo).androidClientInfo)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        ClientType clientType2 = this.clientType;
        int lastHash = 0;
        int hashCode = ((clientType2 == null ? 0 : clientType2.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfo androidClientInfo2 = this.androidClientInfo;
        if (androidClientInfo2 != null) {
            lastHash = androidClientInfo2.hashCode();
        }
        return hashCode ^ lastHash;
    }

    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
