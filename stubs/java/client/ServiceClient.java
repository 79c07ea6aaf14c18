// Stands in for Play services' base of service clients: getService gives the bound service
// interface (none is bound here).
package client;

public abstract class ServiceClient {
    public Object service;

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
