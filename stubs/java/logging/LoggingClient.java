// Stands in for Play services' telemetry logging client.
package logging;

import client.ServiceClient;

public class LoggingClient extends ServiceClient {
}
