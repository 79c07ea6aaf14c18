package http2;

// Stands in for an OkHttp HTTP/2 stream (under a project name): it belongs to a connection and is
// closed with an HTTP/2 error code.
public class ConnectionHolder {
    public final ConnectionState connection;
    public int errorCode = -1;

    public ConnectionHolder(ConnectionState connection) {
        this.connection = connection;
    }

    public void closeWithErrorCode(int errorCode) {
        if (this.errorCode == -1) {
            this.errorCode = errorCode;
        }
    }
}
